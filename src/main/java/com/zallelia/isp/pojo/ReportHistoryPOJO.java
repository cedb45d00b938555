/*
 * Records one status change of a report: the new status ID, who made the change, when, and a
 * reference back to the owning ReportPOJO. No constructor sets id, so it reads 0 until setId is
 * called.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ReportHistoryPOJO  implements Serializable  {
	
	private long id;
	private short statusID;
	private String changeBY;
	private Calendar changeDate;
	private ReportPOJO report;
	
	/**
	 * The Calendar and the ReportPOJO are stored by reference, not copied, so later changes to
	 * either object show through this entry.
	 */
	public ReportHistoryPOJO(short statusID, String changeBY, Calendar changeDate, ReportPOJO report) {
		super();
		this.statusID = statusID;
		this.changeBY = changeBY;
		this.changeDate = changeDate;
		this.report = report;
	}

	public ReportHistoryPOJO() {
		super();
	}

	/**
	 * Leaves changeBY and changeDate null, so callers that need them must use the setters.
	 */
	public ReportHistoryPOJO(short statusID, ReportPOJO report) {
		super();
		this.statusID = statusID;
		this.report = report;
	}


	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public short getStatusID() {
		return statusID;
	}
	public void setStatusID(short statusID) {
		this.statusID = statusID;
	}
	public String getChangeBY() {
		return changeBY;
	}
	public void setChangeBY(String changeBY) {
		this.changeBY = changeBY;
	}
	public Calendar getChangeDate() {
		return changeDate;
	}
	public void setChangeDate(Calendar changeDate) {
		this.changeDate = changeDate;
	}
	public ReportPOJO getReport() {
		return report;
	}
	public void setReport(ReportPOJO report) {
		this.report = report;
	}


	/**
	* Returns a string representation of the object.
	* @return A string representation of the object.
	*/
	public String toString() {
	    return new ToStringBuilder(this)
	        .append( "id", this.getId() )
	        .toString();
	    }


}
