/*
 * Mutable bean that carries one version record between the DAOs and their callers: numeric id,
 * product, name, description, run date, run status and error message. Each field has a plain
 * getter and setter with no validation.
 */
package com.zallelia.version.to;

import java.sql.Date;

public class CustomVersionTO {

	private long id;
	private String productName;
	private String name;
	private String description;
	/**
	 * Uses java.sql.Date rather than java.util.Date, so the value maps directly onto a JDBC DATE
	 * column.
	 */
	private Date dateOfRun;

	private int runStatus;
	private String errorMessage;

	public String getDescription() {
		return description;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getProductName() {
		return productName;
	}

	public int getRunStatus() {
		return runStatus;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRunStatus(int runStatus) {
		this.runStatus = runStatus;
	}

	public Date getDateOfRun() {
		return dateOfRun;
	}

	public void setDateOfRun(Date dateOfRun) {
		this.dateOfRun = dateOfRun;
	}

}
