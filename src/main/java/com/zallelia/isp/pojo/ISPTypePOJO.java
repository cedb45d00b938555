package com.zallelia.isp.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Tariff table of one report type (isp, isspr, ispvp, ispsz) with its AA0129 entries.
 */
public class ISPTypePOJO implements Serializable {

	private long id;
	private String ispType;
	private List AA0129;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getIspType() {
		return ispType;
	}

	public void setIspType(String ispType) {
		this.ispType = ispType;
	}

	public List getAA0129() {
		return AA0129;
	}

	public void setAA0129(List AA0129) {
		this.AA0129 = AA0129;
	}
}
