package com.zallelia.isp.backend;

import com.zallelia.isp.exception.ElementNotFoundException;
import com.zallelia.isp.exception.FileSystemException;
import com.zallelia.isp.exception.NoActiveElementException;
import com.zallelia.isp.exception.PersistenceException;
import com.zallelia.isp.to.ReportFilterTO;
import com.zallelia.isp.to.ReportOverviewTO;
import com.zallelia.isp.to.ReportTO;
import com.zallelia.isp.to.SystemStatusTO;

import java.io.File;
import java.io.OutputStream;
import java.util.List;

/**
 * Report status codes. Values below 200 are intermediate steps in processing order. 200 marks
 * successful processing and 201-203 are failure outcomes, per the comments below.
 */
public interface IReportManager
{
	/**
	 * Draft - report is in intermediate state - cannot be used in any calculation nor exported
	 */
	public static final short STATUS_RECEIVED = 0;

	/**
	 * newly created report (in upload directory)
	 */
	public static final short STATUS_NEW = 1;

	/**
	 * syntax of the report file is valid
	 */
	public static final short STATUS_SYNTAX_VALID = 2;

	/**
	 * signature is verified
	 */
	public static final short STATUS_SIGNATURE_VERIFIED = 3;

	/**
	 * data from report were saved to DB > object is ready for further processing
	 */
	public static final short STATUS_DATA_SAVED = 4;

	/**
	 * Internal processing was successfully finished
	 * technical error > +200
	 */
	public static final short STATUS_PROCESSED = 200;

	/**
	 * technical error > +200
	 */
	public static final short STATUS_ERROR = 201;

	/**
	 * cannot be processed > +200
	 */
	public static final short STATUS_CANNOT_PROCESS = 202;

	/**
	 * There is not active campaign in the system
	 * technical error > +200
	 */
	public static final short STATUS_NO_ACTIVE_CAMPAIGN = 203;

	////// /////////////////////// //////////
	////// Origin of receiving ISP //////////
	////// /////////////////////// //////////

	/**
	 * received by email
	 */
	public static final short ORIGIN_EMAIL = 1;

	/**
	 * received by webservice
	 */
	public static final short ORIGIN_WS = 2;

	/**
	 * uploaded by HR user from webpage
	 */
	public static final short ORIGIN_WEB = 3;

	/**
	 * received by PVS (data gateway)
	 */
	public static final short ORIGIN_PVS = 4;

	/**
	 * uploaded by admin user from webpage
	 */
	public static final short ORIGIN_ADMIN = 5;
	/**
	 * reports has been imported via bulk import mechanism
	 */
	public static final short ORIGIN_BULK_IMPORT = 6;

	/**
	 * Plain directory names with no path separators. Each name stands for one stage a report file
	 * passes through.
	 */
	public static final String TMP_UPLOAD_DIR_NAME = "temp";
	public static final String UPLOAD_DIR_NAME = "upload";
	public static final String VALID_DIR_NAME = "ready";
	public static final String PROCESSED_DIR_NAME = "processed";
	public static final String ERROR_DIR_NAME = "error";

	/**
	 * Return detail ISP definitaion by report key
	 *
	 * @throws PersistenceException
	 * @throws ElementNotFoundException
	 */
	public ReportTO findReportByReportKey(long reportKey) throws PersistenceException, ElementNotFoundException;

	public List findReportsByICO(long icoFrom, long icoTo) throws PersistenceException;

	/**
	 * Return detail of report definition
	 *
	 * @throws PersistenceException
	 * @throws ElementNotFoundException
	 */
	public ReportOverviewTO findReportOverviewByReportKey(long reportKey) throws PersistenceException, ElementNotFoundException;

	/**
	 * Takes a file that is already on disk rather than a stream. NoActiveElementException is
	 * declared as an outcome in addition to persistence and file-system failures.
	 */
	public void createReportMetadata(File reportFile) throws PersistenceException, FileSystemException, NoActiveElementException;

	/**
	 * Only PersistenceException and FileSystemException are declared, so a missing key cannot
	 * surface as ElementNotFoundException here.
	 */
	public void processReport(long reportKey) throws PersistenceException, FileSystemException;

	public List getAllReports(ReportFilterTO filter) throws PersistenceException;

	public List getAllReportsForPredkladatel(String pvsCode, long ico) throws PersistenceException;

	/**
	 * UPdate overall status of report.
	 *
	 * @throws ElementNotFoundException
	 */
	public void updateStatus(long reportKey, short isStatus) throws ElementNotFoundException;

	/**
	 * Unlike the other lookups, this declares no checked exceptions.
	 */
	public List getReportHistory(long reportKey);

	/**
	 * Return report which has not reached PROCESSED status
	 *
	 * @throws PersistenceException
	 */
	public List getAllReportToProcessing() throws PersistenceException;

	public SystemStatusTO getReportsDistribution() throws PersistenceException;

	public void backupData(long reportKey) throws PersistenceException;

	/**
	 * Translate origin ID to 'external' origin information designe for user
	 */
	public char getOriginInformation(short originID);

	/**
	 * Output is written into the caller's stream. An unknown report key is declared to raise
	 * ElementNotFoundException.
	 */
	public void exportReportSourceFile(long reportKey, OutputStream os) throws PersistenceException, ElementNotFoundException;
}
