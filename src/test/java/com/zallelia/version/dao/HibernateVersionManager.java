package com.zallelia.version.dao;

import com.zallelia.version.backend.AbstractVersionManager;

/**
 * Test version manager over the DAO set by Spring.
 */
public class HibernateVersionManager extends AbstractVersionManager {

	private IVersionDAO versionDao;

	protected IVersionDAO getVersionDao() {
		return versionDao;
	}

	public void setVersionDao(IVersionDAO versionDao) {
		this.versionDao = versionDao;
	}
}
