/*
 * Carries the metadata that goes with one submitted report: where it came from, its file names,
 * its status, the submitter and processing switches. Every member is a plain field with an
 * unchecked getter and setter, and the class is Serializable, so the whole record can be passed or
 * stored as one unit.
 */
package com.zallelia.isp.to;

import java.io.Serializable;

/**
 * Metadata of a report.
 *
 */
public class LocalMetadataTO implements Serializable {

    /**
     * ID container of the file
     */
    private long reportKey;
    /**
     * Additional metadata
     */
    private String originInfo = "";
    /**
     * Where the report comes from
     */
    private short originID = 0;  /// web is default
    /**
     * Default (original) filename
     */
    private String originalFileName;
    /**
     * Discrete state of the report
     */
    private short reportStatus;
    
    /**
     * The file name fields and icoPredkladatele start null, unlike originInfo, which starts as an
     * empty string, so callers that read them before they are set must allow for null.
     */
    private String fileName; // absolutna cesta a file .isp file meno nizka
    
    private String icoPredkladatele;
    
    /**
     * outputType, reportStatus, reportKey and campaignID start at 0, and nothing here ties their
     * values to one another.
     */
    private short outputType;
    /**
     * testMode and skipLogValidation default to false and are separate switches; setting one does
     * not change the other.
     */
    private boolean testMode;
    private boolean skipLogValidation;
    private long campaignID;
	
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getIcoPredkladatele() {
        return icoPredkladatele;
    }

    public void setIcoPredkladatele(String icoPredkladatele) {
        this.icoPredkladatele = icoPredkladatele;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    /**
     * 0 web
     * 1 mail
     * 2 cli
     * 3 dmz
     * 4 czso
     * @return
     */
    public short getOriginID() {
        return originID;
    }

    /**
     * Accepts any short; the codes 0 to 4 listed on the getter are not enforced, so an unlisted
     * value passes through unchanged.
     */
    public void setOriginID(short originID) {
        this.originID = originID;
    }

    public String getOriginInfo() {
        return originInfo;
    }

    public void setOriginInfo(String originInfo) {
        this.originInfo = originInfo;
    }

    public short getOutputType() {
        return outputType;
    }

    public void setOutputType(short outputType) {
        this.outputType = outputType;
    }

    public long getReportKey() {
        return reportKey;
    }

    public void setReportKey(long reportKey) {
        this.reportKey = reportKey;
    }

    // stavovy kod
    public short getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(short reportStatus) {
        this.reportStatus = reportStatus;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean isSkipLogValidation() {
        return skipLogValidation;
    }

    public void setSkipLogValidation(boolean skipLogValidation) {
        this.skipLogValidation = skipLogValidation;
    }

    public long getCampaignID() {
        return campaignID;
    }

    public void setCampaignID(long campaignID) {
        this.campaignID = campaignID;
    }
    
    

}
