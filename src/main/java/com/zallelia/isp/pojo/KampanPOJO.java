/*
 * Holds one kampan as a serializable bean: an id, name, statusID, rok, optional obdobi, raw lists
 * for reports and registr, an int type and four double values K7, K8, K22 and K23. Constructors
 * fill only the name, status, year and list fields.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class KampanPOJO implements Serializable {

	private long id;

	private String name;
	
	private short statusID;
	
	private int rok;
	
	private String obdobi;
	
	/**
	 * Both lists are raw Lists, kept by reference exactly as passed to the constructor or setter.
	 */
	private List reports;
	
	private List registr;
	
	private int type;

	/**
	 * No constructor sets type, K7, K8, K22 or K23, so they read as 0 and 0.0 until their setters
	 * run.
	 */
	private double K7;

	private double K8;

	private double K22;

	private double K23;


	/**
	 * Sets name, statusID, rok, obdobi and both lists; id, type and the four doubles keep their
	 * defaults.
	 */
	public KampanPOJO(String name, short statusID, int rok, String obdobi, List reports, List registr) {
		this.name = name;
		this.statusID = statusID;
		this.rok = rok;
		this.obdobi = obdobi;
		this.reports = reports;
		this.registr = registr;
	}

	/**
	 * Same as the six-argument constructor without obdobi, which stays null.
	 */
	public KampanPOJO(String name, short statusID, int rok, List reports, List registr) {
		this.name = name;
		this.statusID = statusID;
		this.rok = rok;
		this.reports = reports;
		this.registr = registr;
	}

	public KampanPOJO() {
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public short getStatusID() {
		return this.statusID;
	}

	public void setStatusID(short statusID) {
		this.statusID = statusID;
	}

	public int getRok() {
		return  this.rok;
	}

	public void setRok(int rok) {
		this.rok = rok;
	}

	public String getObdobi() {
		return  this.obdobi;
	}

	public void setObdobi(String obdobi) {
		this.obdobi = obdobi;
	}

	public List getReports() {
		return this.reports;
	}

	public void setReports(List reports) {
		this.reports = reports;
	}

	public List getRegistr() {
		return this.registr;
	}

	public void setRegistr(List registr) {
		this.registr = registr;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getK7() {
		return this.K7;
	}

	public void setK7(double K7) {
		this.K7 = K7;
	}

	public double getK8() {
		return this.K8;
	}

	public void setK8(double K8) {
		this.K8 = K8;
	}

	public double getK22() {
		return this.K22;
	}

	public void setK22(double K22) {
		this.K22 = K22;
	}

	public double getK23() {
		return this.K23;
	}

	public void setK23(double K23) {
		this.K23 = K23;
	}

	/**
	 * Prints id and type in the default ToStringBuilder style, for example
	 * KampanPOJO@hash[id=5,type=2].
	 */
	public String toString() {
		return new ToStringBuilder(this).append("id",
			this.getId()).append("type",
			this.getType()).toString();
	}

}
