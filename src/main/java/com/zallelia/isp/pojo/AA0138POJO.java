/*
 * Serializable bean pairing an id and a long aa0138 value with a reference to one AA0128POJO. The
 * accessors only store and return values.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;

/**
 * Tariff amount (AA0138) of one step AA0128.
 */
public class AA0138POJO implements Serializable {

	private long id;
	private long aa0138;
	/**
	 * Null until setAA0128 is called.
	 */
	private AA0128POJO AA0128;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getAa0138() {
		return aa0138;
	}

	public void setAa0138(long aa0138) {
		this.aa0138 = aa0138;
	}

	public AA0128POJO getAA0128() {
		return AA0128;
	}

	public void setAA0128(AA0128POJO AA0128) {
		this.AA0128 = AA0128;
	}
}
