/*
 * Stands in for a version manager when no VERSION table exists. It reports no new scripts, runs
 * nothing, counts zero updates and always reports successful initialisation, so callers waiting on
 * initializedSuccessfully can proceed.
 */
package com.zallelia.version.backend;

import com.zallelia.core.exceptions.PersistenceException;

import java.io.IOException;

/**
 * Dummy versioner for situation when VERSION table is not installed
 */
public class AbstractDummyVersionManager implements IVersionManager {

	public String[] getNewVersions(String productName, String databaseType, String databaseDialect) throws IOException, PersistenceException {
		return new String[0];
	}

	public boolean executeVersionScript(String productName, String scriptPath) throws IOException, PersistenceException {
		return false;
	}

	public int checkAndUpdateDatabaseVersion(String productName, String databaseType, String databaseDialect) throws PersistenceException {
		return 0;
	}

	public boolean initializedSuccessfully() {
		return true;
	}

	public void setClassPackageHome(String classPackageHome) {
	}

}
