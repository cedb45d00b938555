/*
 * Serializable code list bean with a numeric id, a single-character code and a name. Its accessors
 * only store and return values.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;

/**
 * Code list entry: highest level of education reached.
 */
public class KodStupneNejvyssihoDosazenoVzdelaniPOJO implements Serializable {

	private long id;
	private char code;
	private String name;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public char getCode() {
		return code;
	}

	public void setCode(char code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
