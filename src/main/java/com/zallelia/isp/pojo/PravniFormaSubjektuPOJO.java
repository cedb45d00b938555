/*
 * Holds one legal-form record as a serializable bean: an id, a name, a code and four boolean
 * flags, all read and written through plain getters and setters with no checks. No constructor
 * sets id, so it stays 0 until setId is called.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class PravniFormaSubjektuPOJO implements Serializable {
	
	private long id;
	private String name;
	private String code;
	private boolean predkladatel;
	private boolean isp;
	private boolean ispvp;
	private boolean isspr;
	
	/**
	 * Sets every field except id; a null name or code is accepted and stored as given.
	 */
	public PravniFormaSubjektuPOJO( String name, String code, boolean predkladatel,
			boolean isp, boolean ispvp, boolean isspr) {
		super();
		this.name = name;
		this.code = code;
		this.predkladatel = predkladatel;
		this.isp = isp;
		this.ispvp = ispvp;
		this.isspr = isspr;
	}
	
	public PravniFormaSubjektuPOJO() {
		super();
	}

	/**
	 * Works like the full constructor but leaves name null, so getName returns null until setName
	 * is called.
	 */
	public PravniFormaSubjektuPOJO(String code, boolean predkladatel,
			boolean isp, boolean ispvp, boolean isspr) {
		super();
		this.code = code;
		this.predkladatel = predkladatel;
		this.isp = isp;
		this.ispvp = ispvp;
		this.isspr = isspr;
	}

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public boolean isPredkladatel() {
		return predkladatel;
	}
	public void setPredkladatel(boolean predkladatel) {
		this.predkladatel = predkladatel;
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
	public boolean isIsspr() {
		return isspr;
	}
	public void setIsspr(boolean isspr) {
		this.isspr = isspr;
	}


	/**
	* Returns a string representation of the object.
	* @return A string representation of the object.
	*/
	public String toString() {
	    // Only id is appended, so two objects with different codes but the same id, for example 7,
	    // both end in [id=7].
	    return new ToStringBuilder(this)
	        .append( "id", this.getId() )
	        .toString();
	    }




}
