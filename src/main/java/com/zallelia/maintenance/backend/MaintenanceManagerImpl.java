/*
 * Serves administrative pages with build details, database connection details and the text of log
 * files. Build details come from a properties snapshot loaded once in the constructor, while
 * connection details are fetched from the subclass's getDBManager on every call. Log text is
 * returned only for names present in the list given to setLog4jFileList; until that setter runs,
 * every log request is refused with a message.
 */
package com.zallelia.maintenance.backend;

import com.zallelia.core.dao.AbstractDBManager;
import com.zallelia.core.utils.AppUtils;
import com.zallelia.maintenance.to.ApplicationDetailTO;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This basic implementation reads application details from the application.properties file deployed together with application.
 */
public abstract class MaintenanceManagerImpl  implements MaintenanceManager {

	private static final Logger LOG = Logger.getLogger(MaintenanceManagerImpl.class);
	private static final String PROP_PROJECT_NAME = "app.name";
	private static final String PROP_BACK_PROJECT_NAME = "app.backend.name";
	private static final String PROP_VERSION_MAJOR = "version.major";
	private static final String PROP_VERSION_MINOR = "version.minor";
	private static final String PROP_BUILD_NUMBER = "build.number";
	private static final String PROP_BUILD_DATE = "build.date";
	private static final String PROP_BUILD_AUTHOR = "build.author";
	/**
	 * The limit counts characters, not bytes: 2048 * 1024 = 2097152 characters, which the
	 * truncation note reports as 2048KB.
	 */
	private static final int MAX_LOG4J_SIZE = 2048 * 1024;

	private Properties properties;
	/**
	 * Allowed names for getLog4jLog. It stays null until setLog4jFileList is called, and the
	 * caller's array is stored by reference, so later changes to that array take effect here.
	 */
	private String [] log4jFileList;

	protected abstract AbstractDBManager getDBManager();

	/**
	 * Properties are loaded once, here; every getProjectDetail call reads the same snapshot. A
	 * missing file or a load IOException is only logged, leaving properties empty or partly filled.
	 */
	public MaintenanceManagerImpl(){
		InputStream in = null;
		try {
			in = MaintenanceManagerImpl.class.getClassLoader().getResourceAsStream("../application.properties");
			// Created before the null check, so properties is never null once construction ends;
			// after a missing file, getProjectDetail just gets null for every key.
			properties = new Properties();
			if (in == null)
				throw new IOException("Resource ../application.properties not found");
			properties.load(in);
		} catch (IOException e) {
			LOG.error(e.getMessage());
			e.printStackTrace();
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public ApplicationDetailTO getProjectDetail() {
		ApplicationDetailTO to = new ApplicationDetailTO();

		to.setBuildDate(properties.getProperty(PROP_BUILD_DATE));
		to.setBuildUser(properties.getProperty(PROP_BUILD_AUTHOR));
		// getDBManager is called again for each value, so connection details reflect the current
		// manager on each request rather than a snapshot.
		to.setDbConnectionMethod(getDBManager().getActiveConntectionMethod());
		to.setDbJNDIName(getDBManager().getJndiDSName());
		to.setDbURL(getDBManager().getUrl());
		to.setApplicationName(properties.getProperty(PROP_PROJECT_NAME));
		to.setApplicationBackendName(properties.getProperty(PROP_BACK_PROJECT_NAME));
		to.setVersionBuild(properties.getProperty(PROP_BUILD_NUMBER));
		to.setVersionMajor(properties.getProperty(PROP_VERSION_MAJOR));
		to.setVersionMinor(properties.getProperty(PROP_VERSION_MINOR));

		return to;
	}

	public String[] getLog4jFileList() {
		return log4jFileList;
	}

	public void setLog4jFileList(String[] list) {
		log4jFileList = list;
	}

	public String getLog4jLog(String fileName) throws Exception  {
		String log = null;
		try {
			// Only an exact, case-sensitive match with a listed name lets the file be read; any
			// other path is never opened.
			if (!isListedLog4jFile(fileName)) {
				throw new IOException(new StringBuffer("Log file is not available: ").append(fileName).toString());
			}
			log = AppUtils.readTextFileContent(fileName);
			//trim log if too large
			if (null != log && log.length() > MAX_LOG4J_SIZE) {
				// Example: a 3,000,000-character log keeps its first 2,097,152 characters, then a
				// newline and the note "Log is too long ( > 2048KB)!".
				log = new StringBuffer(log.substring(0, MAX_LOG4J_SIZE)).append("\n")
					.append("Log is too long ( > ").append(MAX_LOG4J_SIZE / 1024).append("KB)!").toString();
			}
		} catch (IOException e) {
			// Any IOException, including the not-listed case above, becomes the returned text
			// instead of propagating; other exceptions still reach the caller.
			return  e.getMessage();
		}
		return log;
	}

	private boolean isListedLog4jFile(String fileName) {
		// A null name or an unset list both count as not listed.
		if (fileName == null || log4jFileList == null) {
			return false;
		}
		for (int i = 0; i < log4jFileList.length; i++) {
			if (fileName.equals(log4jFileList[i])) {
				return true;
			}
		}
		return false;
	}

}
