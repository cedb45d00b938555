/*
 * Declares the version-manager operations implemented by AbstractVersionManager and the dummy
 * manager: listing scripts not yet run for a product, running one script, running all new ones,
 * reporting whether the last update succeeded, and setting the package home.
 */
package com.zallelia.version.backend;

import com.zallelia.core.exceptions.PersistenceException;

import java.io.IOException;

public interface IVersionManager {

	public String[] getNewVersions(
			String productName,
			String databaseType,
			String databaseDialect)
			throws IOException, PersistenceException;

	public boolean executeVersionScript(
			String productName,
			String scriptPath)
			throws IOException, PersistenceException;

	public int checkAndUpdateDatabaseVersion(
			String productName,
			String databaseType,
			String databaseDialect)
			throws PersistenceException;

	public boolean initializedSuccessfully();

	public void setClassPackageHome(String classPackageHome);
}
