package com.zallelia.version.backend;

import com.zallelia.core.exceptions.PersistenceException;
import com.zallelia.core.utils.AppUtils;
import com.zallelia.version.dao.IVersionDAO;
import com.zallelia.version.to.CustomVersionTO;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Base for schema versioning. Subclasses supply the DAO. Scripts are found by a directory scan,
 * which subclasses may override.
 */
public abstract class AbstractVersionManager implements IVersionManager {

	private static final Logger LOG = Logger.getLogger(AbstractVersionManager.class);
	/**
	 * Static, like the locator fields below: all instances share it, so a failed update by one
	 * instance clears it for every instance.
	 */
	private static boolean initializedSuccessfully = false;

	//classpath resource used to locate the application base directory
	private static String classpathScriptResourceLocator = "com/zallelia/";

	//path of the scripts folder relative to the located resource
	private static String classpathScriptResourceLocatorSuffix = "../../../sql/";

	//REALLY short queries are used only by inits, so we shouldn't care about them
	private static final int MINIMAL_VALID_SQL_LENGTH = 8;
	/**
	 * Error messages stored in VERSION are cut to 1999 characters (this value minus one).
	 */
	private static final int MAXIMAL_DESCRIPTION_LENGTH = 2000;

	protected abstract IVersionDAO getVersionDao();

	/**
	 * Finds out name of new scripts, if any.
	 * ProductiName is used to filter VERSION table
	 * Database type is used to find proper folder with scripts
	 * Database dialect is used as unique DB identifier, as one database may contain versions of several applications.
	 * @param productName
	 * @param databaseType
	 * @param databaseDialect
	 * @return full names of scripts not yet run successfully
	 * @throws IOException
	 */
	public String[] getNewVersions(String productName, String databaseType, String databaseDialect) throws IOException, PersistenceException {
		LOG.debug("Looking up new version...");

		//collect available scripts
		ArrayList fullNames = new ArrayList();
		ArrayList shortNames = new ArrayList();
		getAvailableScriptNames(databaseType, fullNames, shortNames);
		LOG.debug("Version information collected, looking for installed versions...");

		IVersionDAO dao = getVersionDao();
		CustomVersionTO versions[] = dao.getVersions(productName, databaseDialect);
		LOG.debug("Merging data...");

		//remove scripts already run successfully
		for (int i = 0; i < versions.length; i++) {
			// Only status 1 marks a script as done. Scripts recorded with 0 (started or failed)
			// are offered again.
			if (versions[i].getRunStatus() == 1) {
				// Matching is by file name alone, so every list entry with that name is removed,
				// whichever folder it is in.
				int idx = shortNames.indexOf(versions[i].getName());
				while (idx > -1) {
					// shortNames and fullNames are parallel lists; removing at the same index
					// keeps them aligned.
					shortNames.remove(idx);
					fullNames.remove(idx);
					idx = shortNames.indexOf(versions[i].getName());
				}
			}
		}
		// The order returned is discovery order, which becomes execution order.
		return (String[]) fullNames.toArray(new String[fullNames.size()]);
	}

	/**
	 * Finds available scripts files and stores its names into arrays.
	 * Only existing files are listed, two lists are prepared.
	 * @param databaseType active database type {oracle, postgress etc.}
	 * @param fullNames full path list
	 * @param shortNames script file names (without dir path)
	 * @throws PersistenceException
	 */
	protected void getAvailableScriptNames(String databaseType, ArrayList fullNames, ArrayList shortNames) throws PersistenceException {
		LOG.debug("getAvailableScriptNames(): ...");

		String rootDir = findScriptsRootDir(databaseType);

		LOG.debug("Checking DB root directory ...");

		File root = new File(rootDir);
		if (!root.exists()) {
			throw new PersistenceException(new StringBuffer("Invalid database configuration. Cannot open active database scripts folder :").append(rootDir).toString(), null);
		}
		LOG.debug("Scanning root directory ...");
		scanRootDirForSQLFiles(root, fullNames, shortNames);
	}

	/**
	 * Finds SQL files in subidirs
	 */
	private void scanRootDirForSQLFiles(File root, ArrayList fullNames, ArrayList shortNames) {
		LOG.debug("scanRootDirForSQLFiles(): ...");
		String dirs[] = root.list();
		// Sorting folders, then files, fixes the run order: "v01/a.sql" runs before "v02/a.sql".
		// Names sort as strings, so "v10" comes before "v2".
		Arrays.sort(dirs);
		for (int i = 0; i < dirs.length; i++) {
			File folder = new File(new StringBuffer(root.getAbsolutePath()).append(File.separatorChar).append(dirs[i]).toString());
			if (folder.isDirectory()) {
				LOG.debug(new StringBuffer("Checking directory ").append(folder.getAbsolutePath()).append(" ...").toString());
				String files[] = folder.list();
				Arrays.sort(files);
				for (int j = 0; j < files.length; j++) {
					File script = new File(new StringBuffer(folder.getAbsolutePath()).append(File.separatorChar).append(files[j]).toString());
					// Only files one subfolder deep are taken. Empty files and files directly in
					// root are ignored.
					if (script.isFile()
							&& script.length() > 0
							&& script.getName().endsWith(".sql")) {
						LOG.debug(new StringBuffer("Found script ").append(files[j]).append(" ...").toString());
						fullNames.add(script.getAbsolutePath());
						shortNames.add(script.getName());
					}
				}
			}
		}
	}

	/**
	 * Finds URL for SQL scripts
	 * @param databaseType
	 * @return absolute path of the scripts folder
	 * @throws PersistenceException
	 */
	private String findScriptsRootDir(String databaseType) throws PersistenceException {
		try {
			LOG.debug("Determining active database SQL root directory ...");
			URL classesResource = this.getClass().getClassLoader().getResource(classpathScriptResourceLocator);
			if (classesResource == null) {
				//retry with a leading slash
				classesResource = this.getClass().getClassLoader().getResource(new StringBuffer(String.valueOf('/')).append(classpathScriptResourceLocator).toString());
			}
			if (classesResource == null) {
				LOG.fatal("Cannot resolve scripts folder. Do not know anything about application base directory. Using default folder.");
				// Fallback: the suffix is then resolved against the working directory.
				classesResource = new File(".").toURI().toURL();
			}
			// Example: "/app/classes/com/zallelia/" + "../../../sql/" + "oracle" resolves to
			// "/app/sql/oracle". The path is decoded ("%20" becomes a space) but not normalised here.
			return new File(new StringBuffer(classesResource.toURI().getPath()).append(classpathScriptResourceLocatorSuffix).append(databaseType).append("/").toString()).getAbsolutePath();
		} catch (Exception e) {
			throw new PersistenceException("Invalid database configuration. Cannot resolve active database type.", e);
		}
	}

	/**
	 * Executes single version script.
	 * Records script results into VERSION table
	 * @param productName
	 * @param scriptPath
	 * @return result, true if performed statement(s) executed OK
	 * @throws IOException
	 * @throws PersistenceException
	 */
	public boolean executeVersionScript(String productName, String scriptPath) throws IOException, PersistenceException {
		LOG.debug("executeVersionScript(): performed ...");
		LOG.debug(new StringBuffer("Opening script ").append(scriptPath).toString());
		String scriptSql = getScriptContent(scriptPath);
		LOG.debug(new StringBuffer("Parsing script : ").append(scriptPath).toString());
		String description = "";
		int lineEnd = scriptSql.indexOf("\n");
		// A first line starting with "--" becomes the description: "-- add users\ncreate ..."
		// gives " add users". This only happens for scripts over 8 characters that contain a
		// newline.
		if (scriptSql.length() > MINIMAL_VALID_SQL_LENGTH && lineEnd > -1) {
			if (scriptSql.substring(0, 2).equals("--")) {
				description = scriptSql.substring(2, lineEnd);
				//delete first line with comment
				scriptSql = scriptSql.substring(lineEnd);
			}
		}
		boolean res = true;
		CustomVersionTO version = generateVersionRecordBean(productName, scriptPath, description);
		IVersionDAO dao = getVersionDao();
		//always prepare first version info
		version.setRunStatus(0);
		version.setErrorMessage("Script is being executed");
		LOG.debug("Saving pre VERSION record ...");
		dao.insertOrReplaceVersion(version);
		try {
			LOG.debug("Executing script statement...");

			// The whole script goes to the DAO in a single call.
			dao.executeSQL(scriptSql);

			LOG.debug("SQL statement executed, saving info into VERSION");
			version.setRunStatus(1);
			version.setErrorMessage("OK");
		} catch (Exception e) {
			LOG.error(new StringBuffer("Cannot execute statement: '").append(scriptSql).append("', terminating. Error: ").append(e.getMessage()).toString());
			String desc = e.getMessage();
			if (desc != null && desc.length() > MAXIMAL_DESCRIPTION_LENGTH) {
				desc = desc.substring(0, MAXIMAL_DESCRIPTION_LENGTH - 1);
			}
			version.setErrorMessage(desc);
			res = false;
		}
		LOG.debug("Saving post VERSION record ...");
		// Overwrites the pre-run record with the final status and message.
		dao.insertOrReplaceVersion(version);
		LOG.debug("VERSION record was updated.");
		return res;
	}

	protected String getScriptContent(String scriptPath) throws IOException {
		return AppUtils.readTextFileContent(scriptPath);
	}

	/**
	 * Prepare bean describing scripts content. 
	 * Actual run status is unknown (set to 0)
	 * @param productName
	 * @param scriptPath
	 * @param description
	 * @return prepared VERSION record bean
	 */
	private CustomVersionTO generateVersionRecordBean(String productName, String scriptPath, String description) {
		LOG.debug("Preparing new VERSION table record bean ...");
		CustomVersionTO version = new CustomVersionTO();

		version.setDateOfRun(new Date(System.currentTimeMillis()));
		// Only the file name is stored, matching the shortNames compared in getNewVersions.
		version.setName(new File(scriptPath).getName());
		version.setDescription(description);
		version.setProductName(productName);
		version.setRunStatus(0);
		return version;
	}

	/**
	 * Finds and runs new datbase releases, if any.
	 * Updates VERSION table status
	 * Script execution error terminates the update.
	 * @param productName
	 * @param databaseType
	 * @param databaseDialect
	 * @return count of performed new scripts
	 * @throws PersistenceException
	 */
	public int checkAndUpdateDatabaseVersion(String productName, String databaseType, String databaseDialect) throws PersistenceException {
		LOG.debug("checkAndUpdateDatabaseVersion() executed ...");

		int resCnt = 0;
		// Cleared first, so the flag is true only after a complete, error-free update.
		initializedSuccessfully = false;
		try {
			String[] newScripts = getNewVersions(productName, databaseType, databaseDialect);
			if (newScripts != null && newScripts.length > 0) {
				LOG.info("New version found, updating database ...");
				for (int i = 0; i < newScripts.length; i++) {
					LOG.debug(new StringBuffer("Performing '").append(newScripts[i]).append("' ...").toString());
					resCnt++;
					boolean res = executeVersionScript(productName, newScripts[i]);
					//this kind of error terminates update process, as it leads to database schema corruption
					if (!res) {
						LOG.error(new StringBuffer("Error occured in script ").append(newScripts[i]).append(". Terminating update.").toString());
						LOG.fatal("Couldn't update database. Your database may be out of sync with code!\n");
						// Thrown inside the try, so it is caught below and callers see it wrapped
						// as "Unable to check database version".
						throw new PersistenceException("Error while executing script.", new Exception(new StringBuffer("Cannot run ").append(newScripts[i]).toString()));
					}
					LOG.debug("Script performed OK");
				}
			}
			initializedSuccessfully = true;
			LOG.debug("Database version is now up to date.");
			return resCnt;
		} catch (Exception e) {
			LOG.fatal("Cannot check database version. Your database may be out of sync with code!", e);
			throw new PersistenceException("Unable to check database version. Your database may be out of sync with code", e);
		}
	}

	/**
	 * Flag indicating if everything was ok during update.
	 * This flag must be set to true in order to anable application
	 * @return true if initialisation succesfully completed
	 */
	public boolean initializedSuccessfully() {
		return initializedSuccessfully;
	}

	/**
	 * Changes the static locator for all instances.
	 */
	public void setClassPackageHome(String classPackageHome) {
		classpathScriptResourceLocator = classPackageHome;
	}

	/**
	 * Sets dir path for version scripts, relative to the located resource.
	 * Scripts are looked up in a subfolder named by the database type.
	 * @param location
	 */
	public void setClasspathScriptResourceLocatorSuffix(String location) {
		// The database type is appended directly, so the location must end with '/'.
		classpathScriptResourceLocatorSuffix = location;
	}
}
