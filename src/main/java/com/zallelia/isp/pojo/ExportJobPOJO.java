/*
 * Describes one export job as a serializable bean: its status, an icoFrom to icoTo range, a what
 * selector, a field count, creation time, user and output file name, a remove flag, output type,
 * filter and the KampanPOJO it belongs to. Two constructors fill either all fields but id or only
 * the numeric, flag and kampan fields. No method here checks or converts any value.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ExportJobPOJO implements Serializable {

  /**
   * No constructor sets id, so a new job reports id 0 until setId is called.
   */
  private long id;

  /**
   * Plain short code; nothing in this class limits which values status, what, outputType or filter
   * may take.
   */
  private short status;

  private String icoFrom;

  private String icoTo;

  private short what;

  private long fieldsCount;

  /**
   * Calendar is mutable and is stored by reference, so changing the caller's Calendar later also
   * changes this job's created time.
   */
  private Calendar created;

  private String userName;

  private String fileName;

  private boolean remove;
  
  private short outputType;
  
  private short filter;
  
  /**
   * The only object link in the job; it can stay null when the no-argument constructor is used.
   */
  private KampanPOJO kampan;


  /**
   * Sets every field except id, in the same order as the fields are declared.
   */
  public ExportJobPOJO(short status, String icoFrom, String icoTo, short what, long fieldsCount, Calendar created, String userName, String fileName, boolean remove, short outputType, short filter, KampanPOJO kampan) {
    this.status = status;
    this.icoFrom = icoFrom;
    this.icoTo = icoTo;
    this.what = what;
    this.fieldsCount = fieldsCount;
    this.created = created;
    this.userName = userName;
    this.fileName = fileName;
    this.remove = remove;
    this.outputType = outputType;
    this.filter = filter;
    this.kampan = kampan;
  }

  public ExportJobPOJO() {
  }
  
  /**
   * Leaves icoFrom, icoTo, created, userName and fileName null, so callers must set those before
   * anything reads them.
   */
  public ExportJobPOJO(short status, short what, long fieldsCount, boolean remove, short outputType, short filter, KampanPOJO kampan) {
	    this.status = status;
	    this.what = what;
	    this.fieldsCount = fieldsCount;
	    this.remove = remove;
	    this.outputType = outputType;
	    this.filter = filter;
	    this.kampan = kampan;
	  }

  public long getId() {
    return this.id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public short getStatus() {
    return this.status;
  }

  public void setStatus(short status) {
    this.status = status;
  }

  public String getIcoFrom() {
    return this.icoFrom;
  }

  public void setIcoFrom(String icoFrom) {
    this.icoFrom = icoFrom;
  }

  public String getIcoTo() {
    return this.icoTo;
  }

  public void setIcoTo(String icoTo) {
    this.icoTo = icoTo;
  }

  public short getWhat() {
    return this.what;
  }

  public void setWhat(short what) {
    this.what = what;
  }

  public long getFieldsCount() {
    return this.fieldsCount;
  }

  public void setFieldsCount(long fieldsCount) {
    this.fieldsCount = fieldsCount;
  }

  public Calendar getCreated() {
    return this.created;
  }

  public void setCreated(Calendar created) {
    this.created = created;
  }

  public String getUserName() {
    return this.userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getFileName() {
    return this.fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  /**
   * The getter for the boolean remove field uses the is prefix, so bean tools see the property as
   * remove.
   */
  public boolean isRemove() {
    return this.remove;
  }

  public void setRemove(boolean remove) {
    this.remove = remove;
  }
  
  public short getOutputType() {
    return this.outputType;
  }

  public void setOutputType(short outputType) {
    this.outputType = outputType;
  }
  
  public short getFilter() {
    return this.filter;
  }

  public void setFilter(short filter) {
    this.filter = filter;
  }
  
  public KampanPOJO getKampan() {
	  return this.kampan;
  }
  
  public void setKampan(KampanPOJO kampan) {
	  this.kampan = kampan;
  }
  
  /**
   * Only id is printed; the kampan link and the other fields are left out.
   */
  public String toString() {
    return new ToStringBuilder(this).append("id",
      this.getId()).toString();
  }

}
