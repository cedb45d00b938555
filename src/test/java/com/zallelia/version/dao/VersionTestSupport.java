package com.zallelia.version.dao;

import com.zallelia.core.utils.AppUtils;
import com.zallelia.version.backend.CustomVersionManager;
import com.zallelia.version.to.CustomVersionTO;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Test helper: an empty H2 database with the VERSION table, the test script folders, and the
 * VERSION records as text.
 */
public final class VersionTestSupport {

	private VersionTestSupport() {
	}

	/**
	 * Empties the in-memory database of the given URL and creates the VERSION table from the
	 * shipped schema (sql/version.sql); scripts are then looked up in dbscripts/&lt;type&gt;/.
	 */
	public static void freshDatabase(String url) throws Exception {
		CustomVersionManager.getSingleton().setClassPackageHome("dbscripts/");
		CustomVersionManager.getSingleton().setClasspathScriptResourceLocatorSuffix("");
		Connection conn = DriverManager.getConnection(url, "sa", "");
		try {
			SQLVersionDAOCore core = new SQLVersionDAOCore();
			core.executeSQL("drop all objects", conn);
			core.executeSQL(AppUtils.readTextResourceContentUsingClassloader(
					VersionTestSupport.class.getClassLoader(), "sql/version.sql"), conn);
		} finally {
			conn.close();
		}
	}

	/**
	 * @return the product's records as "name:status" separated by spaces, in recorded order
	 */
	public static String records(String url, String product) throws Exception {
		Connection conn = DriverManager.getConnection(url, "sa", "");
		try {
			CustomVersionTO[] versions = new SQLVersionDAOCore().getVersions(product, "h2", conn);
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < versions.length; i++) {
				sb.append(i > 0 ? " " : "").append(versions[i].getName()).append(':').append(versions[i].getRunStatus());
			}
			return sb.toString();
		} finally {
			conn.close();
		}
	}
}
