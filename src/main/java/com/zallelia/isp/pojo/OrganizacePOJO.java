/*
 * Holds one organizace as a serializable bean: identifiers, six independent role flags, contact
 * data, an int overeno, a withoutCheckTarif flag, an optional DigitalSignaturePOJO and the
 * KampanPOJO it belongs to. A full constructor fills almost everything, while a shorter one fills
 * only the identifier, flags, overeno, withoutCheckTarif and kampan. czNaceCsum is reached only
 * through its setter, and id only through setId. Nothing here validates or relates the fields to
 * one another.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class OrganizacePOJO implements Serializable {

	private long id;

	/**
	 * icoOrganizace and icoPredkladatele are separate strings; no method here keeps them equal or
	 * different.
	 */
	private String icoOrganizace;

	private String kodZarizeni;

	private String icoPredkladatele;

	/**
	 * The six flags form two groups of three, predkladatel and poskytovatel, each with an ISP,
	 * ISPVP and ISSPR variant; any mix of true and false is accepted.
	 */
	private boolean predkladatelISP;
	
	private boolean predkladatelISPVP;
	
	private boolean predkladatelISSPR;

	private boolean poskytovatelISP;

	private boolean poskytovatelISPVP;

	private boolean poskytovatelISSPR;

	private String organizationName;

	private String mail;

	private String name;

	private String phone;

	/**
	 * An int, not a boolean, so it can carry more than two states; this class puts no limit on its
	 * range.
	 */
	private int overeno;

	private boolean withoutCheckTarif;

	/**
	 * Optional link; the short and no-argument constructors leave it null.
	 */
	private DigitalSignaturePOJO certificate;

	private KampanPOJO kampan;
	
	/**
	 * Set by no constructor, so it stays null until setCzNaceCsum is called.
	 */
	private String czNaceCsum;

	/**
	 * Sets every field except id and czNaceCsum, in declaration order.
	 */
	public OrganizacePOJO(String icoOrganizace, String kodZarizeni, String icoPredkladatele, boolean predkladatelISP, boolean predkladatelISPVP, boolean predkladatelISSPR, boolean poskytovatelISP, boolean poskytovatelISPVP, boolean poskytovatelISSPR, String organizationName, String mail, String name, String phone, int overeno, boolean withoutCheckTarif, DigitalSignaturePOJO certificate, KampanPOJO kampan) {
		this.icoOrganizace = icoOrganizace;
		this.kodZarizeni = kodZarizeni;
		this.icoPredkladatele = icoPredkladatele;
		this.predkladatelISP = predkladatelISP;
		this.predkladatelISPVP = predkladatelISPVP;
		this.predkladatelISSPR = predkladatelISSPR;
		this.poskytovatelISP = poskytovatelISP;
		this.poskytovatelISPVP = poskytovatelISPVP;
		this.poskytovatelISSPR = poskytovatelISSPR;
		this.organizationName = organizationName;
		this.mail = mail;
		this.name = name;
		this.phone = phone;
		this.overeno = overeno;
		this.withoutCheckTarif = withoutCheckTarif;
		this.certificate = certificate;
		this.kampan = kampan;
	}

	/**
	 * Leaves kodZarizeni, icoPredkladatele, organizationName, mail, name, phone and certificate
	 * null, so readers of those fields must cope with null.
	 */
	public OrganizacePOJO(String icoOrganizace, boolean predkladatelISP, boolean predkladatelISPVP, boolean predkladatelISSPR, boolean poskytovatelISP, boolean poskytovatelISPVP, boolean poskytovatelISSPR, int overeno, boolean withoutCheckTarif, KampanPOJO kampan) {
		this.icoOrganizace = icoOrganizace;
		this.predkladatelISP = predkladatelISP;
		this.predkladatelISPVP = predkladatelISPVP;
		this.predkladatelISSPR = predkladatelISSPR;
		this.poskytovatelISP = poskytovatelISP;
		this.poskytovatelISPVP = poskytovatelISPVP;
		this.poskytovatelISSPR = poskytovatelISSPR;
		this.overeno = overeno;
		this.withoutCheckTarif = withoutCheckTarif;
		this.kampan = kampan;
	}

	public OrganizacePOJO() {
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getIcoOrganizace() {
		return this.icoOrganizace;
	}

	public void setIcoOrganizace(String icoOrganizace) {
		this.icoOrganizace = icoOrganizace;
	}

	public String getKodZarizeni() {
		return this.kodZarizeni;
	}

	public void setKodZarizeni(String kodZarizeni) {
		this.kodZarizeni = kodZarizeni;
	}

	public String getIcoPredkladatele() {
		return this.icoPredkladatele;
	}

	public void setIcoPredkladatele(String icoPredkladatele) {
		this.icoPredkladatele = icoPredkladatele;
	}

	public boolean isPredkladatelISP() {
		return this.predkladatelISP;
	}

	public void setPredkladatelISP(boolean predkladatelISP) {
		this.predkladatelISP = predkladatelISP;
	}
	
	public boolean isPredkladatelISPVP() {
		return this.predkladatelISPVP;
	}

	public void setPredkladatelISPVP(boolean predkladatelISPVP) {
		this.predkladatelISPVP = predkladatelISPVP;
	}
	
	public boolean isPredkladatelISSPR() {
		return this.predkladatelISSPR;
	}

	public void setPredkladatelISSPR(boolean predkladatelISSPR) {
		this.predkladatelISSPR = predkladatelISSPR;
	}

	public boolean isPoskytovatelISP() {
		return this.poskytovatelISP;
	}

	public void setPoskytovatelISP(boolean poskytovatelISP) {
		this.poskytovatelISP = poskytovatelISP;
	}

	public boolean isPoskytovatelISPVP() {
		return this.poskytovatelISPVP;
	}

	public void setPoskytovatelISPVP(boolean poskytovatelISPVP) {
		this.poskytovatelISPVP = poskytovatelISPVP;
	}

	public boolean isPoskytovatelISSPR() {
		return this.poskytovatelISSPR;
	}

	public void setPoskytovatelISSPR(boolean poskytovatelISSPR) {
		this.poskytovatelISSPR = poskytovatelISSPR;
	}
	
	/**
	 * The czNaceCsum accessors sit among the flag accessors even though the field is declared
	 * last; the order has no effect.
	 */
	public String getCzNaceCsum() {
		return this.czNaceCsum;
	}

	public void setCzNaceCsum(String czNaceCsum) {
		this.czNaceCsum = czNaceCsum;
	}
	
	public String getOrganizationName() {
		return this.organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public String getMail() {
		return this.mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getOvereno() {
		return this.overeno;
	}

	public void setOvereno(int overeno) {
		this.overeno = overeno;
	}

	/**
	 * The getter for withoutCheckTarif uses the is prefix, like the six role flags.
	 */
	public boolean isWithoutCheckTarif() {
		return this.withoutCheckTarif;
	}

	public void setWithoutCheckTarif(boolean withoutCheckTarif) {
		this.withoutCheckTarif = withoutCheckTarif;
	}

	public DigitalSignaturePOJO getCertificate() {
		return this.certificate;
	}

	public void setCertificate(DigitalSignaturePOJO certificate) {
		this.certificate = certificate;
	}

	public KampanPOJO getKampan() {
		return this.kampan;
	}

	public void setKampan(KampanPOJO kampan) {
		this.kampan = kampan;
	}
	
	/**
	 * Only id is printed, so the certificate and kampan links are not followed.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("id",
			this.getId()).toString();
	}

}
