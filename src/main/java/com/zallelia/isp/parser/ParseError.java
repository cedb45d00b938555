package com.zallelia.isp.parser;

/**
 * Error, thrown when parsing of input file fails.
 *
 */
public class ParseError {
	/**
	 * Instances are collected into error and warning lists, not thrown. Field names at or above
	 * this length keep only their last 254 characters.
	 */
	private static final int MAX_FIELD_NAME_LENGTH = 254;

	/** Number of line including an error. */
	private long line;
	/** Error code if available. */
	private String errorCode;
	/** Error message. */
	private String errorMessage;
	/** Name of field including the error.*/
	private String fieldName;

	/** 
	 * Constructor, which sets all the values of the error event.
	 * @param line Number of line including an error.
	 * @param errorCode Error code if available.
	 * @param errorMessage Error message.
	 * @param fieldName Name of field including the error.
	 * @param aa0126 Period of error (at least one node including the error).
	 * @param zamestnavatel Zamestnavatel of error (if present).
	 * @param value Reported value of field, to which the error relates.
	 * @param expected Value expected (by the implementation of parser).
	 */
	public ParseError(long line, String errorCode, String errorMessage, String fieldName, String aa0126, String zamestnavatel, String value, String expected) {
		this.line = line;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.aa0126 = aa0126;
		this.zamestnavatel = zamestnavatel;
		this.value = value;
		this.expected = expected;
		// Only fieldName goes through its setter for truncation; the other strings are stored at
		// full length.
		setFieldName(fieldName);
	}

	/**
	 * Constructor, which sets line, error code and error message.
	 * 
	 * @param line
	 *            Number of line including an error.
	 * @param errorCode
	 *            Error code if available.
	 * @param errorMessage
	 *            Error message.
	 */
	public ParseError(long line, String errorCode, String errorMessage) {
		// Leaves fieldName, value, period, employer and expected value null.
		setErrorCode(errorCode);
		setLine(line);
		setErrorMessage(errorMessage);
	}
	
	/**
	 * Constructor, which sets name of filed at which the error occured.
	 * @param line Number of line including an error.
	 * @param errorCode Error code if available.
	 * @param errorMessage Error message.
	 * @param fieldName Name of field including the error.
	 */
	public ParseError(long line, String errorCode, String errorMessage, String fieldName) {
		this.line = line;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		setFieldName(fieldName);
	}
	
	/**
	 * Constructor for calling when the field is different or does not relate to actual input line or the line number is not available.
	 * @param errorCode
	 * @param errorMessage
	 * @param fieldName
	 */
	public ParseError(String errorCode, String errorMessage, String fieldName) {
		// A line of -1 marks an unknown line, and toString then prints "Line -1: ...".
		this.line = -1;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		setFieldName(fieldName);
	}
	
	/**
	 * Constructor for calling when the field is different or does not relate to actual input line or the line number is not available but value is present.
	 * @param errorCode
	 * @param errorMessage
	 * @param fieldName
	 * @param value
	 */
	public ParseError(String errorCode, String errorMessage, String fieldName, String value) {
		this.line = -1;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.value = value;
		setFieldName(fieldName);
	}

	/**
	 * Constructor for calling when the field is different, does not relate to actual input line or the line number is not available and period, zamestnavatel, value or expected value is present.
	 * @param errorCode
	 * @param errorMessage
	 * @param fieldName
	 * @param aa0126 Period of error (at least one node including the error).
	 * @param zamestnavatel Zamestnavatel of error (if present).
	 * @param value Reported value of field, to which the error relates.
	 * @param expected Value expected (by the implementation of parser).
	 */
	public ParseError(String errorCode, String errorMessage, String fieldName, String aa0126, String zamestnavatel, String value, String expected) {
		// Same as the four-argument form with line -1, then stores the extra values directly.
		this(-1, errorCode, errorMessage, fieldName);
		this.aa0126 = aa0126;
		this.zamestnavatel = zamestnavatel;
		this.value = value;
		this.expected = expected;
	}

	/**
	 * Creates String representation of the error event.
	 * @return String representation of the error event.
	 */
	public String toString() {
		// Only line, code and message appear; field name, value and expected value are left out. A
		// null code prints as "null".
		String res = "Line " + this.line + ": " + this.errorCode;
		if (this.errorMessage != null) {
			res += " " + this.errorMessage;
		}
		return res;
	}

	/**
	 * Getter of error code.
	 * @return errorCode.
	 */
	public String getErrorCode() {
		return this.errorCode;
	}

	/**
	 * Setter of error code.
	 * @param errorCode the errorCode to set.
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Getter of line.
	 * @return line.
	 */
	public long getLine() {
		return this.line;
	}

	/**
	 * Setter of line.
	 * @param line the line to set.
	 */
	public void setLine(long line) {
		this.line = line;
	}

	/**
	 * Getter of error message.
	 * @return errorMessage.
	 */
	public String getErrorMessage() {
		return this.errorMessage;
	}

	/**
	 * Setter of error message.
	 * @param errorMessage the errorMessage to set.
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	/**
	 * Getter of name of field including the error.
	 * @return fieldName.
	 */
	public String getFieldName() {
		return this.fieldName;
	}

	/**
	 * Setter of name of field including the error.
	 * @param fieldName
	 *            the name of field including the error to set.
	 */
	public void setFieldName(String fieldName) {
		if (fieldName != null) {
			// Example: a 300-character name keeps characters 46 to 299. A name of exactly 254
			// characters is kept whole, since substring(0, 254) spans all of it.
			if (fieldName.length() < MAX_FIELD_NAME_LENGTH){
				this.fieldName = fieldName;
			}
			else {
				// keep only the last MAX_FIELD_NAME_LENGTH characters
				this.fieldName = fieldName.substring(fieldName.length() - MAX_FIELD_NAME_LENGTH, fieldName.length());
			}
		}
		else {
			// A null name stays null.
			this.fieldName = fieldName;
		}
	}

	/** Period of error (at least one node including the error).*/
	private String aa0126; // KDYPOD
	/** Zamestnavatel of error (if present). */
	private String zamestnavatel; // DICZAM
	/** Reported value of field, to which the error relates. */
	private String value; // HODNOTA
	/** Value expected (by the implementation of parser). */
	private String expected; // OCEKAVANO

	/**
	 * Getter of property <code>aa0126</code>.
	 *
	 * @return property aa0126.
	 */
	public String getAa0126() {
		return aa0126;
	}

	/**
	 * Setter of property <code>aa0126</code>.
	 *
	 * @param aa0126
	 *            property aa0126.
	 */
	public void setAa0126(String aa0126) {
		this.aa0126 = aa0126;
	}

	/**
	 * Getter of property <code>zamestnavatel</code>.
	 *
	 * @return property zamestnavatel.
	 */
	public String getZamestnavatel() {
		return zamestnavatel;
	}

	/**
	 * Setter of property <code>zamestnavatel</code>.
	 *
	 * @param zamestnavatel
	 *            property zamestnavatel.
	 */
	public void setZamestnavatel(String zamestnavatel) {
		this.zamestnavatel = zamestnavatel;
	}

	/**
	 * Getter of property <code>value</code>.
	 *
	 * @return property value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Setter of property <code>value</code>.
	 *
	 * @param value
	 *            property value.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Getter of property <code>expected</code>.
	 *
	 * @return property expected.
	 */
	public String getExpected() {
		return expected;
	}

	/**
	 * Setter of property <code>expected</code>.
	 *
	 * @param expected
	 *            property expected.
	 */
	public void setExpected(String expected) {
		this.expected = expected;
	}
}
