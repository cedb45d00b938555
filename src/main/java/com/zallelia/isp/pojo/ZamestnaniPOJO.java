/*
 * Serializable code list bean with an id, a code and a name, plus the boolean flags isp, isspr and
 * ispvp. Each flag marks one report type the entry is valid for, and all three start false.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;

/**
 * Code list entry: occupation, with the report types it is valid for.
 */
public class ZamestnaniPOJO implements Serializable {

	private long id;
	private String code;
	private String name;
	/**
	 * The flags are independent, so one entry can be valid for several report types at once, or
	 * for none.
	 */
	private boolean isp;
	private boolean isspr;
	private boolean ispvp;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isIsp() {
		return isp;
	}

	public void setIsp(boolean isp) {
		this.isp = isp;
	}

	public boolean isIsspr() {
		return isspr;
	}

	public void setIsspr(boolean isspr) {
		this.isspr = isspr;
	}

	public boolean isIspvp() {
		return ispvp;
	}

	public void setIspvp(boolean ispvp) {
		this.ispvp = ispvp;
	}
}
