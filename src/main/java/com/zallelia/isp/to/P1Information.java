package com.zallelia.isp.to;

import java.util.Calendar;

/**
 * Class for storing information about P1 submitter
 */
public class P1Information 
{
	/**
	 * Stored and returned by reference, like the other Calendar fields in this package.
	 */
	private Calendar insertedDate;

	/**
	 * Returns date of insertion related to this submitter.
	 * @return Calendar object with insertion date
	 */
	public Calendar getInsertedDate() {

		return insertedDate;
	}

	/**
	 * Sets date of insertion
	 * @param inserted date of insertion
	 */
	public void setInsertedDate(Calendar inserted) {

		this.insertedDate = inserted;
	}
	
	/**
	 * Defaults to 0 until set. It is a short, the same type as the originID in ReportTO.
	 */
	private short originID=0;
	
	public short getOriginID() {
		
		return originID;
	}
	
	public void setOriginID(short originID) {
		
		this.originID = originID;
	}
}
