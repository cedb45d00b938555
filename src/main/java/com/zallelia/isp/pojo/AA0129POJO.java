/*
 * Holds one AA0129 record as a serializable bean: an id, a short aa0129 value, one ISPTypePOJO and
 * a raw list of AA0127 entries. The AA0127 entries can point back here through their own AA0129
 * field.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AA0129POJO implements Serializable {

  private long id;

  private short aa0129;

  private ISPTypePOJO ISPType;
  
  /**
   * Raw List, stored by reference exactly as passed in, with no element type check.
   */
  private List AA0127;


  public AA0129POJO(short aa0129, ISPTypePOJO ISPType, List AA0127) {
    this.aa0129 = aa0129;
    this.ISPType = ISPType;
    this.AA0127 = AA0127;
  }

  public AA0129POJO() {
  }

  public long getId() {
    return this.id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public short getAa0129() {
    return this.aa0129;
  }

  public void setAa0129(short aa0129) {
    this.aa0129 = aa0129;
  }

  public ISPTypePOJO getISPType() {
    return this.ISPType;
  }

  public void setISPType(ISPTypePOJO ISPType) {
    this.ISPType = ISPType;
  }
  
  public List getAA0127() {
    return this.AA0127;
  }

  public void setAA0127(List AA0127) {
    this.AA0127 = AA0127;
  }
  
  /**
   * Prints only id, so toString does not walk the ISPType or the AA0127 list.
   */
  public String toString() {
    return new ToStringBuilder(this).append("id",
      this.getId()).toString();
  }

}
