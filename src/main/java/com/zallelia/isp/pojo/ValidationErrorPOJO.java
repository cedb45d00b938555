/*
 * Serializable bean for one stored validation finding of a report. It records where the finding
 * arose (line, field name, zamestnanec and zamestnavatel), its code and text, the value found and
 * the value expected, and whether it is a warning. The accessors store and return values only.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;

/**
 * Stored validation error or warning of a report.
 */
public class ValidationErrorPOJO implements Serializable {

	private long id;
	/**
	 * A long that defaults to 0 when the line is never set.
	 */
	private long line;
	private String errorCode;
	private String errorMessage;
	/**
	 * False, the default, leaves the record as an error, and true marks it as a warning.
	 */
	private boolean warning;
	private String fieldName;
	private String zamestnanec;
	private String zamestnavatel;
	/**
	 * Both value and expected are kept as Strings, whatever type the checked field has.
	 */
	private String value;
	private String expected;
	/**
	 * Reference to the owning ReportPOJO, null until setReport is called.
	 */
	private ReportPOJO report;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getLine() {
		return line;
	}

	public void setLine(long line) {
		this.line = line;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public boolean isWarning() {
		return warning;
	}

	public void setWarning(boolean warning) {
		this.warning = warning;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getZamestnanec() {
		return zamestnanec;
	}

	public void setZamestnanec(String zamestnanec) {
		this.zamestnanec = zamestnanec;
	}

	public String getZamestnavatel() {
		return zamestnavatel;
	}

	public void setZamestnavatel(String zamestnavatel) {
		this.zamestnavatel = zamestnavatel;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getExpected() {
		return expected;
	}

	public void setExpected(String expected) {
		this.expected = expected;
	}

	public ReportPOJO getReport() {
		return report;
	}

	public void setReport(ReportPOJO report) {
		this.report = report;
	}
}
