/*
 * Holds one AA0128 record as a serializable bean with an id, a short aa0128 value, an optional
 * AA0138POJO and a reference back to its owning AA0127POJO. Callers pick a constructor depending
 * on whether an AA0138 link exists.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AA0128POJO implements Serializable {

  private long id;

  private short aa0128;

  private AA0138POJO AA0138;
  
  private AA0127POJO AA0127;


  /**
   * Neither this constructor nor the others set id, so it stays 0 until setId runs.
   */
  public AA0128POJO(short aa0128, AA0138POJO AA0138, AA0127POJO AA0127) {
    this.aa0128 = aa0128;
    this.AA0138 = AA0138;
    this.AA0127 = AA0127;
  }

  public AA0128POJO() {
  }
  
  /**
   * AA0138 stays null here; only aa0128 and the AA0127 back-reference are set.
   */
  public AA0128POJO(short aa0128, AA0127POJO AA0127) {
	this.aa0128 = aa0128;
    this.AA0127 = AA0127;
}

  public long getId() {
    return this.id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public short getAa0128() {
    return this.aa0128;
  }

  public void setAa0128(short aa0128) {
    this.aa0128 = aa0128;
  }

  public AA0138POJO getAA0138() {
    return this.AA0138;
  }

  public void setAA0138(AA0138POJO AA0138) {
    this.AA0138 = AA0138;
  }
  
  public AA0127POJO getAA0127() {
    return this.AA0127;
  }

  public void setAA0127(AA0127POJO AA0127) {
    this.AA0127 = AA0127;
  }
  
  /**
   * Prints only id, so the AA0127POJO back-reference is not followed.
   */
  public String toString() {
    return new ToStringBuilder(this).append("id",
      this.getId()).toString();
  }

}
