/*
 * A serializable holder for an id, a name, a code and three independent boolean flags, each
 * exposed through a plain getter and setter with no checks.
 */
package com.zallelia.isp.to;

import java.io.Serializable;

public class ZamestnaniTO implements Serializable {

	/**
	 * The primitive id reads 0 until setId is called, so a zero id cannot be told apart from one
	 * that was never set.
	 */
	private long id;

	private String name;

	private String code;
	
	private boolean isp;
	
	private boolean ispvp;
	
	private boolean isspr;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public boolean isIsp() {
		return isp;
	}

	public void setIsp(boolean isp) {
		this.isp = isp;
	}

	public boolean isIspvp() {
		return ispvp;
	}

	public void setIspvp(boolean ispvp) {
		this.ispvp = ispvp;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isIsspr() {
		return isspr;
	}

	public void setIsspr(boolean isspr) {
		this.isspr = isspr;
	}
}
