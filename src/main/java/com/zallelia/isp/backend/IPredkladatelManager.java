/*
 * Declares exchange and checking of submitter data within a campaign. It covers stream exports and
 * imports in a chosen format, reading and storing P204 filings for a submitter key, and blocking
 * or unblocking filings over an ICO and date range. It also validates a single filing. Most
 * methods take the campaign as a primitive long and declare ElementNotFoundException or
 * PersistenceException.
 */
package com.zallelia.isp.backend;

import com.zallelia.isp.exception.ElementNotFoundException;
import com.zallelia.isp.exception.PersistenceException;
import com.zallelia.isp.to.ISPTO;
import com.zallelia.isp.to.PodaniP204TO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

public interface IPredkladatelManager {

    /**
     * Values for the int status filter of the P204 exports; P204_STATUS_ANY is the 0 value.
     */
    public static final int P204_STATUS_ANY = 0;
    public static final int P204_STATUS_INCOMPLETE = 1;
    public static final int P204_STATUS_ERRORS = 2;
    public static final int P204_STATUS_COMPLETE = 3;
    public static final int P204_STATUS_BLOCKED = 4;

    /**
     * Values for the short format argument of the import and export methods that take one.
     */
    public static final short DATA_FORMAT_XML = 1;
    public static final short DATA_FORMAT_CSV = 2;

    /**
     * The three P204 exports share one parameter list and differ only by output form: default, Csv
     * and Xls.
     */
    void exportPredkladatelP204Data(OutputStream data,
                                    String icoFrom, String icoTo, Date dateFrom, Date dateTo, int status,
                                    long campaignId) throws
    IOException, ElementNotFoundException;

    void exportPredkladatelP204DataCsv(OutputStream data,
                                       String icoFrom, String icoTo, Date dateFrom, Date dateTo,
                                       int status,
                                       long campaignId) throws
    IOException, ElementNotFoundException;

    void exportPredkladatelP204DataXls(OutputStream data,
                                       String icoFrom, String icoTo, Date dateFrom, Date dateTo,
                                       int status,
                                       long campaignId) throws  IOException, ElementNotFoundException;

    void exportPredkladatelData(OutputStream data, String ico,
                                short format, long campaignId) throws IOException, ElementNotFoundException;

    ISPTO getPredkladatel(String icOrRegCislo, long campaignId) throws ElementNotFoundException;

    /**
     * Import and append take identical arguments and declare the same exceptions; they differ only
     * by name.
     */
    void importPredkladatelData(InputStream data, short format,
                                long campaignId) throws IOException, ElementNotFoundException;

    void appendPredkladatelData(InputStream data, short format,
                                long campaignId) throws IOException, ElementNotFoundException;

    /**
     * Takes the campaign as a boxed Long and the ICO range as strings.
     */
    List getPredkladatelData(Long campaignId, String icoFrom, String icoTo) throws ElementNotFoundException;

    /**
     * Both bulk exports return a long and take the ICO range as strings, plus a format and the
     * campaign.
     */
    long exportAllPredkladatelData(OutputStream data, short format,
                                   String icoFrom, String icoTo,long campaignId) throws IOException, ElementNotFoundException;

    long exportPredkladatelStatisticsData(OutputStream data, short format,
                                          String icoFrom, String icoTo, long campaignId) throws IOException, ElementNotFoundException;


    boolean findPodani(String ico, Date dateSince, long campaignId)
            throws ElementNotFoundException;

    /**
     * The one-argument form leaves the useLocks choice to the implementation.
     */
    List getPodaniP204(long predkladatelId) throws PersistenceException;

    /**
     * Overload that adds the useLocks flag.
     */
    List getPodaniP204(long predkladatelId, boolean useLocks) throws PersistenceException;

    /**
     * Looks up a single filing by submitter key and data set id.
     */
    PodaniP204TO getPodaniP204(long predkladatelId, String dataSetId) throws PersistenceException;

    /**
     * Takes the filings as a raw List for one submitter key; the element type is not fixed by the
     * signature.
     */
    void setPodaniP204(long predkladatelId, List podani) throws PersistenceException;

    /**
     * Block and unblock take the same selection and blockCode, and each returns an int.
     */
    int blockP204(String icoFrom, String icoTo, Date dateFrom, Date dateTo,
                  int blockCode, long campaignId) throws PersistenceException;

    int unblockP204(String icoFrom, String icoTo, Date dateFrom, Date dateTo,
                    int blockCode, long campaignId) throws PersistenceException;

    /**
     * Nothing is returned and no checked exception is declared; errors and warnings are List
     * objects supplied by the caller.
     */
    void validateP204(PodaniP204TO podani, List errors, List warnings);
}
