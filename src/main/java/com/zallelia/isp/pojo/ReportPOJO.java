/*
 * Carries one report through processing as a serializable bean: two identifiers (id and
 * reportKey), status, origin and output codes as shorts, file names, several flags, an optional
 * priority, a KampanPOJO link and two raw lists for history and errors. The getters and setters
 * are plain field accessors with no checks, so any value, null included, is accepted. No
 * constructor sets id or type, so both read 0 until their setters run.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ReportPOJO implements Serializable {
	
	private long id;
	private String fileName;
	private long reportKey;
	private short statusID;
	private short originID;
	private String originInfo;
	private String icoPredkladatele;
	private short outputType;
	private String sourceFileName;
	private boolean testMode;
	private String poskytovatelInfo;
	private boolean skipLogValidation;
	/**
	 * Boxed rather than int, so it can be null, and the shorter constructor leaves it null;
	 * unboxing a null priority into an int throws NullPointerException.
	 */
	private Integer priority;
	private int type;
	private KampanPOJO kampan;		
	/**
	 * Raw List with no element type, so the compiler checks nothing about what is added here, and
	 * elements must be cast when read.
	 */
	private List history;
	private List errors;
	
	/**
	 * Takes every field except id and type; the two lists are kept by reference, so a caller that
	 * later adds to its own history or errors list changes this report too.
	 */
	public ReportPOJO(String fileName, long reportKey, short statusID, short originID, String originInfo,
			String icoPredkladatele, short outputType, String sourceFileName, boolean testMode, String poskytovatelInfo,
			boolean skipLogValidation, Integer priority, KampanPOJO kampan, List history, List errors) {
		super();
		this.fileName = fileName;
		this.reportKey = reportKey;
		this.statusID = statusID;
		this.originID = originID;
		this.originInfo = originInfo;
		this.icoPredkladatele = icoPredkladatele;
		this.outputType = outputType;
		this.sourceFileName = sourceFileName;
		this.testMode = testMode;
		this.poskytovatelInfo = poskytovatelInfo;
		this.skipLogValidation = skipLogValidation;
		this.priority = priority;
		this.kampan = kampan;
		this.history = history;
		this.errors = errors;
	}

	public ReportPOJO() {
		super();
	}



	/**
	 * Leaves fileName, originInfo, icoPredkladatele, poskytovatelInfo and priority null, with id
	 * and type at 0; getPriority therefore returns null, not 0, after this constructor.
	 */
	public ReportPOJO(long reportKey, short statusID, short originID, short outputType, String sourceFileName,
			boolean testMode, boolean skipLogValidation, KampanPOJO kampan, List history, List errors) {
		super();
		this.reportKey = reportKey;
		this.statusID = statusID;
		this.originID = originID;
		this.outputType = outputType;
		this.sourceFileName = sourceFileName;
		this.testMode = testMode;
		this.skipLogValidation = skipLogValidation;
		this.kampan = kampan;
		this.history = history;
		this.errors = errors;
	}




	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public long getReportKey() {
		return reportKey;
	}
	public void setReportKey(long reportKey) {
		this.reportKey = reportKey;
	}
	public short getStatusID() {
		return statusID;
	}
	public void setStatusID(short statusID) {
		this.statusID = statusID;
	}
	public short getOriginID() {
		return originID;
	}
	public void setOriginID(short originID) {
		this.originID = originID;
	}
	public String getOriginInfo() {
		return originInfo;
	}
	public void setOriginInfo(String originInfo) {
		this.originInfo = originInfo;
	}
	public String getIcoPredkladatele() {
		return icoPredkladatele;
	}
	public void setIcoPredkladatele(String icoPredkladatele) {
		this.icoPredkladatele = icoPredkladatele;
	}
	public short getOutputType() {
		return outputType;
	}
	public void setOutputType(short outputType) {
		this.outputType = outputType;
	}
	public String getSourceFileName() {
		return sourceFileName;
	}
	public void setSourceFileName(String sourceFileName) {
		this.sourceFileName = sourceFileName;
	}
	public boolean isTestMode() {
		return testMode;
	}
	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}
	public String getPoskytovatelInfo() {
		return poskytovatelInfo;
	}
	public void setPoskytovatelInfo(String poskytovatelInfo) {
		this.poskytovatelInfo = poskytovatelInfo;
	}
	public boolean isSkipLogValidation() {
		return skipLogValidation;
	}
	public void setSkipLogValidation(boolean skipLogValidation) {
		this.skipLogValidation = skipLogValidation;
	}
	public Integer getPriority() {
		return priority;
	}
	public void setPriority(Integer priority) {
		this.priority = priority;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public KampanPOJO getKampan() {
		return kampan;
	}
	public void setKampan(KampanPOJO kampan) {
		this.kampan = kampan;
	}
	/**
	 * Returns the stored list itself, so edits made through the returned reference change this
	 * report's history.
	 */
	public List getHistory() {
		return history;
	}
	public void setHistory(List history) {
		this.history = history;
	}
	public List getErrors() {
		return errors;
	}
	public void setErrors(List errors) {
		this.errors = errors;
	}

	/**
	* Returns a string representation of the object.
	* @return A string representation of the object.
	*/
	public String toString() {
	    // With the default ToStringBuilder style the result is the class name, '@', the identity
	    // hash in hex and then the id in brackets, so a report with id 42 ends in [id=42].
	    return new ToStringBuilder(this)
	        .append( "id", this.getId() )
	        .toString();
	    }
	

}
