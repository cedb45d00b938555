package com.zallelia.isp.to;

import java.io.Serializable;

/**
 * Count of the errors with one error code and their description.
 */
public class P5StatsTO implements Serializable {

	private String description;
	private int count;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
