package com.zallelia.maintenance.backend;

import com.zallelia.maintenance.to.ApplicationDetailTO;

/**
 * Simple manager interface called by administrative JSP pages.
 * 
 *
 */
public interface MaintenanceManager {

	public ApplicationDetailTO getProjectDetail();

	/**
	 * Names of the log files that getLog4jLog is allowed to read.
	 */
	public String[] getLog4jFileList();

	public String getLog4jLog(String fileName) throws Exception;

}
