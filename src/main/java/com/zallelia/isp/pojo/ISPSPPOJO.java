/*
 * Carries one raw list, ispTypes, through a plain getter and setter.
 */
package com.zallelia.isp.pojo;

import java.util.List;

public class ISPSPPOJO {

	private List ispTypes;

	public ISPSPPOJO() {
	}

	public List getIspTypes() {
		return this.ispTypes;
	}

	public void setIspTypes(List ispTypes) {
		this.ispTypes = ispTypes;
	}
}
