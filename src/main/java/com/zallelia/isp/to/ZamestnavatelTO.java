/*
 * Holds an employer record and the list of its employees. Each numeric field has two setters. One
 * takes the typed value and stores it with no check. The String overload converts the text with
 * ISPTypeConverter, passes it to the typed setter and then validates the stored value through the
 * getter. String fields are checked as they are set, and toString builds a short label from AA0017
 * and AA0113.
 */
package com.zallelia.isp.to;

import com.zallelia.isp.util.ISPTypeConverter;
import com.zallelia.isp.validator.ISPValidatorTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZamestnavatelTO {

	/**
	 * AA0017 starts as "0", the other strings as empty text, and AA0110 as the moment the object
	 * is created, so these getters return non-null values before any setter runs.
	 */
	private String AA0017 = "0";

	private String AA0019 = "";

	private String AA0179 = "";

	

	private String AA0113 = "";

	private Date AA0110 = new Date();
	
	private long AA0116;

	private long AA0123;

	private double AA0114;

	private long AA0115;

	private long AA0118;

	private long AA0119;

	/**
	 * A raw list, created on first read by getZamestnanci. Nothing here restricts what it holds or
	 * links its entries back to this employer.
	 */
	private List zamestnanci;

	private short originID = 0;

	

	public short getOriginID() {
		return originID;
	}

	public void setOriginID(short originID) {
		this.originID = originID;
	}

	public String getAA0017() {
		return AA0017;
	}

	public String getAA0019() {
		return AA0019;
	}

	public Date getAA0110() {
		return AA0110;
	}

	public String getAA0113() {
		return AA0113;
	}

	public double getAA0114() {
		return AA0114;
	}

	public long getAA0115() {
		return AA0115;
	}

	public long getAA0116() {
		return AA0116;
	}

	public long getAA0118() {
		return AA0118;
	}

	public long getAA0119() {
		return AA0119;
	}

	public long getAA0123() {
		return AA0123;
	}

	public String getAA0179() {
		return AA0179;
	}

	public void setAA0110(Date aA0110) {
		AA0110 = aA0110;
	}

	public void setAA0113(String aA0113) {
		AA0113 = aA0113;
		ISPValidatorTools.validateStringLength(AA0113, 0, 10);
	}

	public void setAA0114(double aA0114) {
		AA0114 = aA0114;
	}

	public void setAA0115(long aA0115) {
		AA0115 = aA0115;
	}

	public void setAA0116(long aA0116) {
		AA0116 = aA0116;
	}

	public void setAA0118(long aA0118) {
		AA0118 = aA0118;
	}

	public void setAA0119(long aA0119) {
		AA0119 = aA0119;
	}

	public void setAA0123(long aA0123) {
		AA0123 = aA0123;
	}

	public void setAA0179(String aA0179) {
		AA0179 = aA0179;
		ISPValidatorTools.validateNUTS(getAA0179());  
	}

	public void setAA0017(String aA0017) {
		AA0017 = aA0017;
		ISPValidatorTools.validateES109(getAA0017());
	}

	public void setAA0019(String aA0019) {
		AA0019 = aA0019;
		ISPValidatorTools.validateNumberString(getAA0019(), 3); 
	}

	public void setAA0110(String aA0110)  
	{
		setAA0110(ISPTypeConverter.toDate(aA0110));
	}

	public void setAA0114(String aA0114) 
	{
		setAA0114(ISPTypeConverter.toDouble(aA0114)); 
		ISPValidatorTools.validateDoubleLength(getAA0114(), 0, 9999999.9999);
		// The range check uses the converted double, while the fraction check uses the raw text
		// with a limit of four digits; for example, "12.34567" has five.
		ISPValidatorTools.validateDoubleFractLength(aA0114, 4);
	}

	public void setAA0115(String aA0115)  
	{
		setAA0115(ISPTypeConverter.toLong(aA0115)); 
		ISPValidatorTools.validateLongLength(getAA0115(), 0, 999999);
	}

	public void setAA0116(String aA0116)  
	{
		setAA0116(ISPTypeConverter.toLong(aA0116));
		ISPValidatorTools.validateLongLength(getAA0116(), 0, 999999);
	}

	public void setAA0118(String aA0118)  
	{
		setAA0118(ISPTypeConverter.toLong(aA0118));
		ISPValidatorTools.validateLongLength(getAA0118(), 0, 999999999999L);
	}

	public void setAA0119(String aA0119)  
	{
		setAA0119(ISPTypeConverter.toLong(aA0119));
		ISPValidatorTools.validateLongLength(getAA0119(), 0, 999999999999L);
	}

	public void setAA0123(String aA0123)  
	{
		setAA0123(ISPTypeConverter.toLong(aA0123));
		ISPValidatorTools.validateLongLength(getAA0123(), 0, 999999999999L);
	}

	public List getZamestnanci() {
		// Because the list is created lazily through the setter, even the first call returns a
		// live list that callers can add to directly.
		if (zamestnanci == null)
			setZamestnanci(new ArrayList());
		return zamestnanci;
	}

	public void setZamestnanci(List zamestnanci) {
		this.zamestnanci = zamestnanci;
	}


	public String toString() {
		// Appends "/" and AA0113 only when AA0113 is non-null and non-empty. AA0017 "12" with
		// AA0113 "B7" gives "12/B7", and with AA0113 "" gives just "12".
		return getAA0017()
				+ ((getAA0113() != null && !getAA0113().equals("")) ? ("/" + getAA0113()) : "");
	}

}
