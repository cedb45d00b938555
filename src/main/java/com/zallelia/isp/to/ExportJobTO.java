/*
 * Holds the settings and bookkeeping of one export run as plain mutable fields: every getter
 * returns the field as stored and every setter overwrites it with no checks, so any validation or
 * consistency between fields is left to callers.
 */
package com.zallelia.isp.to;

import java.util.Calendar;

/**
 * Transfer object, encapsulating data for executing
 * a new export...
 *
 */
public class ExportJobTO {
    
    /**
     * Until set, id, status, what, fieldsCount, outputType and filter read as 0 and remove as
     * false, the Java defaults for these primitive fields.
     */
    private long id;
    private short status;
    private String icoFrom;
    private String icoTo;
    private short what;
    private long fieldsCount;
    /**
     * Null until setCreated is called; the Calendar reference is kept as given, so later changes
     * the caller makes through it show up here too.
     */
    private Calendar created;
    
    /**
     * Both strings stay null until set, so readers must handle null.
     */
    private String userName;
    private String fileName;
    
    private boolean remove;
    
    private short outputType;
    
    private short filter;

    public short getFilter() {
        return filter;
    }

    public void setFilter(short filter) {
        this.filter = filter;
    }

    /**
     * Timestamp of creation...
     * @return
     */
    public Calendar getCreated() {
        return created;
    }

    public void setCreated(Calendar created) {
        this.created = created;
    }

    /**
     * Number of exported fields...
     * @return
     */
    public long getFieldsCount() {
        return fieldsCount;
    }

    public void setFieldsCount(long fieldsCount) {
        this.fieldsCount = fieldsCount;
    }

    /**
     * Get the file name where data are being exported
     * @return
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * ICO of employer from list
     * @return
     */
    public String getIcoFrom() {
        return icoFrom;
    }

    /**
     * icoFrom and icoTo are stored independently; nothing here checks that both are set or how
     * they relate to each other.
     */
    public void setIcoFrom(String icoFrom) {
        this.icoFrom = icoFrom;
    }

    /**
     * ICO of employer to list
     * @return
     */
    public String getIcoTo() {
        return icoTo;
    }

    public void setIcoTo(String icoTo) {
        this.icoTo = icoTo;
    }

    /**
     * What to output...
     * @return
     */
    public short getOutputType() {
        return outputType;
    }

    public void setOutputType(short outputType) {
        this.outputType = outputType;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    /**
     * user name
     * @return
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public short getWhat() {
        return what;
    }

    public void setWhat(short what) {
        this.what = what;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    
    
}
