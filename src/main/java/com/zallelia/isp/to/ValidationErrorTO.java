package com.zallelia.isp.to;

/**
 * Holds one validation finding: id, line, error code and message, and a warning flag, which lets
 * the same type carry both errors and warnings. Optional context strings record the zamestnanec,
 * zamestnavatel, offending value, expected value and field name. Every accessor reads or writes
 * one field as given.
 */
public class ValidationErrorTO 
{
	
	public String getErrorCode() {
	
		return errorCode;
	}
	public String getErrorMessage() {
	
		return errorMessage;
	}
	public long getId() {
	
		return id;
	}
	public long getLine() {
	
		return line;
	}
	public boolean isWarning() {
	
		return warning;
	}
	public void setErrorCode(String errorCode) {
	
		this.errorCode = errorCode;
	}
	public void setErrorMessage(String errorMessage) {
	
		this.errorMessage = errorMessage;
	}
	public void setId(long id) {
	
		this.id = id;
	}
	public void setLine(long line) {
	
		this.line = line;
	}
	/**
	 * A parameter of true marks this entry as a warning; the default false leaves it an error.
	 */
	public void setWarning(boolean isWarning) {
	
		this.warning = isWarning;
	}
	
	public String getExpected() {

		return expected;
	}
	public String getFieldName() {

		return fieldName;
	}
	public String getValue() {

		return value;
	}
	
	public String getZamestnanec() {

		return zamestnanec;
	}
	
	public String getZamestnavatel() {

		return zamestnavatel;
	}
	
	public void setExpected(String expected) {

		this.expected = expected;
	}
	public void setFieldName(String fieldName) {

		this.fieldName = fieldName;
	}
	public void setValue(String value) {

		this.value = value;
	}
	public void setZamestnanec(String zamestnanec) {

		this.zamestnanec = zamestnanec;
	}
	public void setZamestnavatel(String zamestnavatel) {

		this.zamestnavatel = zamestnavatel;
	}
	/**
	 * Declared after the accessors. The longs default to 0 and the strings to null until set.
	 */
	private long id;
	private long line;
	private String errorCode;
	private String errorMessage;
	private boolean warning;
	
	/**
	 * Context strings are optional and stay null unless their setters are called.
	 */
	private String zamestnanec;
	private String zamestnavatel;
	private String value;
	private String expected;
	private String fieldName;
}
