/*
 * Holds one poskytovatel as a serializable bean: a Date AA0110, several AA-coded strings, longs
 * and a double, plus a raw zamestnanci list with a nullable Long zamestnanecCount. Only
 * setZamestnanci derives one field from another, setting the count to the list size whenever the
 * list is not null. Both constructors assign the list field directly, so they skip that step.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class PoskytovatelPOJO implements Serializable {

  private long id;

  private Date AA0110;

  private String AA0019;

  private String AA0017;

  private String AA0179;

  /**
   * The five AA-coded long fields and the double AA0114 are primitives, so they read 0 or 0.0 when
   * no constructor sets them, never null.
   */
  private long AA0123;

  private long AA0119;

  private long AA0118;
  
  private long AA0116;
  
  private long AA0115;
  
  private double AA0114;
  
  private String AA0113;
  
  /**
   * A Long wrapper rather than a primitive, so it can be null, which it is after the 7-argument
   * and no-argument constructors.
   */
  private Long zamestnanecCount;
  
  private List zamestnanci;


  /**
   * Takes zamestnanecCount as its own argument and does not compare it with zamestnanci, so a
   * count of 5 with a list of 3 is kept as given.
   */
  public PoskytovatelPOJO(Date AA0110, String AA0019, String AA0017, String AA0179, long AA0123, long AA0119, long AA0118, long AA0116, long AA0115, double AA0114, String AA0113, Long zamestnanecCount, List zamestnanci) {
    this.AA0110 = AA0110;
    this.AA0019 = AA0019;
    this.AA0017 = AA0017;
    this.AA0179 = AA0179;
    this.AA0123 = AA0123;
    this.AA0119 = AA0119;
    this.AA0118 = AA0118;
    this.AA0116 = AA0116;
    this.AA0115 = AA0115;
    this.AA0114 = AA0114;
    this.AA0113 = AA0113;
    this.zamestnanecCount = zamestnanecCount;
    this.zamestnanci = zamestnanci;
  }
  
  /**
   * Leaves AA0110 and the three String AA fields null, and zamestnanecCount null even when
   * zamestnanci holds entries, because the list is assigned directly rather than through
   * setZamestnanci.
   */
  public PoskytovatelPOJO(long AA0123, long AA0119, long AA0118, long AA0116, long AA0115, double AA0114, List zamestnanci) {
	    this.AA0123 = AA0123;
	    this.AA0119 = AA0119;
	    this.AA0118 = AA0118;
	    this.AA0116 = AA0116;
	    this.AA0115 = AA0115;
	    this.AA0114 = AA0114;
	    this.zamestnanci = zamestnanci;
	  }

  public PoskytovatelPOJO() {
  }

  public long getId() {
    return this.id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public Date getAA0110() {
    return this.AA0110;
  }

  public void setAA0110(Date AA0110) {
    this.AA0110 = AA0110;
  }

  public String getAA0019() {
    return this.AA0019;
  }

  public void setAA0019(String AA0019) {
    this.AA0019 = AA0019;
  }

  public String getAA0017() {
    return this.AA0017;
  }

  public void setAA0017(String AA0017) {
    this.AA0017 = AA0017;
  }

  public String getAA0179() {
    return this.AA0179;
  }

  public void setAA0179(String AA0179) {
    this.AA0179 = AA0179;
  }

  public long getAA0123() {
    return this.AA0123;
  }

  public void setAA0123(long AA0123) {
    this.AA0123 = AA0123;
  }

  public long getAA0119() {
    return this.AA0119;
  }

  public void setAA0119(long AA0119) {
    this.AA0119 = AA0119;
  }

  public long getAA0118() {
    return this.AA0118;
  }

  public void setAA0118(long AA0118) {
    this.AA0118 = AA0118;
  }

  public long getAA0116() {
    return this.AA0116;
  }

  public void setAA0116(long AA0116) {
    this.AA0116 = AA0116;
  }
  
  public long getAA0115() {
    return this.AA0115;
  }

  public void setAA0115(long AA0115) {
    this.AA0115 = AA0115;
  }
  
  public double getAA0114() {
    return this.AA0114;
  }

  public void setAA0114(double AA0114) {
    this.AA0114 = AA0114;
  }

  public String getAA0113() {
    return this.AA0113;
  }

  public void setAA0113(String AA0113) {
    this.AA0113 = AA0113;
  }

  public Long getZamestnanecCount() {
    return this.zamestnanecCount;
  }

  public void setZamestnanecCount(Long zamestnanecCount) {
    this.zamestnanecCount = zamestnanecCount;
  }

  public List getZamestnanci() {
    return this.zamestnanci;
  }

  /**
   * The count is a snapshot: if items are later added to the same list, getZamestnanecCount still
   * returns the old size until this setter runs again.
   */
  public void setZamestnanci(List zamestnanci) {
    this.zamestnanci = zamestnanci;
    // A null list leaves the earlier count in place, for example a list of 3 sets count 3, and a
    // later setZamestnanci(null) leaves the list null but the count still 3.
    if (zamestnanci != null) {
      // size() returns an int, which widens to long before boxing, so a list of 3 gives Long 3.
      this.setZamestnanecCount(new Long(zamestnanci.size()));
    }
  }

  /**
   * Only id is printed; the zamestnanci list is not walked.
   */
  public String toString() {
    return new ToStringBuilder(this).append("id",
      this.getId()).toString();
  }

}
