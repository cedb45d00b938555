/*
 * Holds one submission record as plain mutable state in seventeen fields, set through a
 * constructor or the paired setters and read back through getters, with no validation or derived
 * values. The full constructor fills every field except id, the short one fills only status and
 * the OrganizacePOJO reference, and toString reports only id.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

public class PodaniP204POJO implements Serializable {

	/**
	 * No constructor sets id, so it stays 0 until setId is called.
	 */
	private long id;

	private String period;

	private String ico;

	private String nace;

	private String csum;

	private Date created;

	private Date updated;

	private String updatedBy;

	private String pepze;

	private String pepzp;

	private String mzdbo;

	private String mzdpo;

	private String mzdon;

	private String odprh;

	private String note;

	/**
	 * A plain int with no range check; the no-arg constructor leaves it at 0.
	 */
	private int status;

	private OrganizacePOJO predkladatel;

	/**
	 * Stores every argument as given, including null String, Date or OrganizacePOJO values; id is
	 * left at 0.
	 */
	public PodaniP204POJO(String period, String ico, String nace, String csum,
			Date created, Date updated, String updatedBy, String pepze,
			String pepzp, String mzdbo, String mzdpo, String mzdon,
			String odprh, String note, int status, OrganizacePOJO predkladatel) {
		super();
		this.period = period;
		this.ico = ico;
		this.nace = nace;
		this.csum = csum;
		this.created = created;
		this.updated = updated;
		this.updatedBy = updatedBy;
		this.pepze = pepze;
		this.pepzp = pepzp;
		this.mzdbo = mzdbo;
		this.mzdpo = mzdpo;
		this.mzdon = mzdon;
		this.odprh = odprh;
		this.note = note;
		this.status = status;
		this.predkladatel = predkladatel;
	}

	/**
	 * Leaves all fields at Java defaults: id and status are 0, and every reference is null.
	 */
	public PodaniP204POJO() {
	}

	/**
	 * Sets only status and predkladatel; all String and Date fields remain null.
	 */
	public PodaniP204POJO(int status, OrganizacePOJO predkladatel) {
		super();
		this.status = status;
		this.predkladatel = predkladatel;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getIco() {
		return ico;
	}

	public void setIco(String ico) {
		this.ico = ico;
	}

	public String getNace() {
		return nace;
	}

	public void setNace(String nace) {
		this.nace = nace;
	}

	public String getCsum() {
		return csum;
	}

	public void setCsum(String csum) {
		this.csum = csum;
	}

	public Date getCreated() {
		return created;
	}

	/**
	 * Stores the caller's Date object itself, so later changes to that object also change this
	 * record; getCreated likewise returns the stored object.
	 */
	public void setCreated(Date created) {
		this.created = created;
	}

	public Date getUpdated() {
		return updated;
	}

	public void setUpdated(Date updated) {
		this.updated = updated;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public String getPepze() {
		return pepze;
	}

	public void setPepze(String pepze) {
		this.pepze = pepze;
	}

	public String getPepzp() {
		return pepzp;
	}

	public void setPepzp(String pepzp) {
		this.pepzp = pepzp;
	}

	public String getMzdbo() {
		return mzdbo;
	}

	public void setMzdbo(String mzdbo) {
		this.mzdbo = mzdbo;
	}

	public String getMzdpo() {
		return mzdpo;
	}

	public void setMzdpo(String mzdpo) {
		this.mzdpo = mzdpo;
	}

	public String getMzdon() {
		return mzdon;
	}

	public void setMzdon(String mzdon) {
		this.mzdon = mzdon;
	}

	public String getOdprh() {
		return odprh;
	}

	public void setOdprh(String odprh) {
		this.odprh = odprh;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public OrganizacePOJO getPredkladatel() {
		return predkladatel;
	}

	public void setPredkladatel(OrganizacePOJO predkladatel) {
		this.predkladatel = predkladatel;
	}

	/**
	 * Only id is printed, so all instances that have not yet been given an id print the same
	 * value, 0.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("id", this.getId()).toString();
	}

}
