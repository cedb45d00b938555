/*
 * Holds one podani as a serializable bean: contact and author strings, mode and rok ints, creation
 * and insert dates, a short originID, the submitting OrganizacePOJO and a raw list of
 * zamestnavatele. A 13-argument constructor fills everything but id; a 6-argument one fills only
 * the numbers, the submitter fields and the list. Each getter returns its field and each setter
 * replaces it, with no checks or derived values.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class PodaniPOJO implements Serializable {

  private long id;

  private String mail;

  private int mode;

  private int rok;

  private String organizationName;
  
  /**
   * Stored apart from predkladatel; nothing here derives one from the other, so callers that set
   * one must set the other themselves.
   */
  private String ICOpredkladatele;
  
  private String autor;
  
  /**
   * Plain string named as it stands; no method here reads or formats it.
   */
  private String AA0226;
  
  /**
   * Both Date fields are mutable and kept by reference, so a caller changing the Date later also
   * changes this object.
   */
  private Date vytvoreno;
  
  private Date vlozeno;
  
  private String telefon;
  
  /**
   * A short code with no range check in this class.
   */
  private short originID;
  
  private OrganizacePOJO predkladatel;
  
  /**
   * Raw List, stored by reference as given.
   */
  private List zamestnavatele;


  /**
   * Sets all fields except id, in the same order as their declarations.
   */
  public PodaniPOJO(String mail, int mode, int rok, String organizationName, String ICOpredkladatele, String autor, String AA0226, Date vytvoreno, Date vlozeno, String telefon, short originID, OrganizacePOJO predkladatel, List zamestnavatele) {
    this.mail = mail;
    this.mode = mode;
    this.rok = rok;
    this.organizationName = organizationName;
    this.ICOpredkladatele = ICOpredkladatele;
    this.autor = autor;
    this.AA0226 = AA0226;
    this.vytvoreno = vytvoreno;
    this.vlozeno = vlozeno;
    this.telefon = telefon;
    this.originID = originID;
    this.predkladatel = predkladatel;
    this.zamestnavatele = zamestnavatele;
  }

  /**
   * Leaves mail, organizationName, autor, AA0226, vytvoreno, vlozeno and telefon null, so code
   * reading them must handle null.
   */
  public PodaniPOJO(int mode, int rok, String ICOpredkladatele, short originID, OrganizacePOJO predkladatel, List zamestnavatele) {
	    this.mode = mode;
	    this.rok = rok;
	    this.ICOpredkladatele = ICOpredkladatele;
	    this.originID = originID;
	    this.predkladatel = predkladatel;
	    this.zamestnavatele = zamestnavatele;
	  }
  
  public PodaniPOJO() {
  }

  public long getId() {
    return this.id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getMail() {
    return this.mail;
  }

  public void setMail(String mail) {
    this.mail = mail;
  }

  public int getMode() {
    return this.mode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public int getRok() {
    return this.rok;
  }

  public void setRok(int rok) {
    this.rok = rok;
  }

  public String getOrganizationName() {
    return this.organizationName;
  }

  public void setOrganizationName(String organizationName) {
    this.organizationName = organizationName;
  }

  public String getICOpredkladatele() {
    return this.ICOpredkladatele;
  }

  public void setICOpredkladatele(String ICOpredkladatele) {
    this.ICOpredkladatele = ICOpredkladatele;
  }
  
  public String getAutor() {
	    return this.autor;
	  }

  public void setAutor(String autor) {
    this.autor = autor;
  }

  public String getAA0226() {
    return this.AA0226;
  }

  public void setAA0226(String AA0226) {
    this.AA0226 = AA0226;
  }

  public Date getVytvoreno() {
    return this.vytvoreno;
  }

  public void setVytvoreno(Date vytvoreno) {
    this.vytvoreno = vytvoreno;
  }
  
  public Date getVlozeno() {
	    return this.vlozeno;
	  }

  public void setVlozeno(Date vlozeno) {
    this.vlozeno = vlozeno;
  }
  
  public String getTelefon() {
	    return this.telefon;
	  }

  public void setTelefon(String telefon) {
    this.telefon = telefon;
  }
  
  public short getOriginID() {
	    return this.originID;
	  }

  public void setOriginID(short originID) {
    this.originID = originID;
  }
  
  public OrganizacePOJO getPredkladatel() {
	    return this.predkladatel;
	  }

	  public void setPredkladatel(OrganizacePOJO predkladatel) {
	    this.predkladatel = predkladatel;
	  }

  public List getZamestnavatele() {
    return this.zamestnavatele;
  }

  public void setZamestnavatele(List zamestnavatele) {
    this.zamestnavatele = zamestnavatele;
  }

  /**
   * Prints only id, so the predkladatel link and the zamestnavatele list are not walked.
   */
  public String toString() {
    return new ToStringBuilder(this).append("id",
      this.getId()).toString();
  }

}
