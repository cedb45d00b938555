/*
 * Holds one AA0127 record as a serializable bean: an id, a short aa0127 value, one linked
 * AA0129POJO and a raw list of AA0128 entries. All state is read and written through plain getters
 * and setters.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AA0127POJO implements Serializable {

  private long id;

  private short aa0127;

  private AA0129POJO AA0129;
  
  /**
   * Raw List, so element types are not checked. The constructor and setter keep the caller's list
   * reference as is, so later changes by the caller show through.
   */
  private List AA0128;


  public AA0127POJO(short aa0127, AA0129POJO AA0129, List AA0128) {
    this.aa0127 = aa0127;
    this.AA0129 = AA0129;
    this.AA0128 = AA0128;
  }

  public AA0127POJO() {
  }

  public long getId() {
    return this.id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public short getAa0127() {
    return this.aa0127;
  }

  public void setAa0127(short aa0127) {
    this.aa0127 = aa0127;
  }

  public AA0129POJO getAA0129() {
    return this.AA0129;
  }

  public void setAA0129(AA0129POJO AA0129) {
    this.AA0129 = AA0129;
  }
  
  public List getAA0128() {
    return this.AA0128;
  }

  public void setAA0128(List AA0128) {
    this.AA0128 = AA0128;
  }
  
  /**
   * Only id is printed, so the linked AA0129POJO and the AA0128 list are never walked here.
   */
  public String toString() {
    return new ToStringBuilder(this).append("id",
      this.getId()).toString();
  }

}
