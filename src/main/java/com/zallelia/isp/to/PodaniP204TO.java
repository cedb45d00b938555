/*
 * Serializable transfer bean for one P204 submission. It holds an id, the period, ico, nace and
 * csum strings, created and updated dates with the updatedBy name, and six further String fields
 * (pepze, pepzp, mzdbo, mzdpo, mzdon, odprh). It also holds a note, an int status and the
 * predkladatel OrganizaceTO. The accessors store and return values with no checks or conversions.
 */
package com.zallelia.isp.to;

import java.io.Serializable;
import java.util.Date;

/**
 * P204 submission.
 */
public class PodaniP204TO implements Serializable {

	private long id;
	/**
	 * These are Strings, so their text, including any leading zeros, is kept exactly as given.
	 */
	private String period;
	private String ico;
	private String nace;
	private String csum;
	/**
	 * The getters return the stored Date objects themselves, so changing a returned Date changes
	 * this bean.
	 */
	private Date created;
	private Date updated;
	private String updatedBy;
	/**
	 * These six values are Strings, so no numeric format is checked or enforced here.
	 */
	private String pepze;
	private String pepzp;
	private String mzdbo;
	private String mzdpo;
	private String mzdon;
	private String odprh;
	private String note;
	/**
	 * An int that defaults to 0 when never set, and no status values are defined in this class.
	 */
	private int status;
	/**
	 * Reference to an OrganizaceTO, null until setPredkladatel is called.
	 */
	private OrganizaceTO predkladatel;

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

	public OrganizaceTO getPredkladatel() {
		return predkladatel;
	}

	public void setPredkladatel(OrganizaceTO predkladatel) {
		this.predkladatel = predkladatel;
	}
}
