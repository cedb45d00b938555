package com.zallelia.isp.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Eviduje ICO, ktera se prave zpracovavaji, aby nebyla zpracovana dvakrat.
 * Singleton BTW.
 */
public class ISPProcessReport {
    
    private static final Logger LOG = Logger.getLogger(ISPProcessReport.class);

    /**
     * ICO in process (ICO -> ID reportu)
     */
    private Map processIcoReport = new HashMap();
    /**
     * Copy of the map size. It is refreshed under the map lock after every add and remove, but
     * getReportQueueLength reads it without that lock.
     */
    private int reportQueueLength = 0;
    /**
     * Only stored and returned here; this class never changes it on its own.
     */
    private int workingThreadCount = 0;

    /**
     * Holder class - jedinak takze tady to je nejjednodusi.
     */
    private static final class ISPProcessReportHolder {

        static final ISPProcessReport cached = new ISPProcessReport();
    }

    public static ISPProcessReport getInstance() {
        return ISPProcessReportHolder.cached;
    }

    private ISPProcessReport() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("ISPProcessReport(): ...");
        }
        reportQueueLength = 0;
    }

    /**
     * Take an object ot process.
     * @param ico ICO in string, if ICO is null or blank then
     * the current time in millis is used instead
     * @return false if the ICO is already in processing
     */
    public boolean addReport(String ico, Long reportID) throws Exception {
        LOG.debug("addObject(): ...");
        // A missing or empty ICO is replaced by the current time in milliseconds. Two such calls
        // in the same millisecond get the same key, and the second one returns false.
        if (ico == null || ico.length() == 0) {
            ico = Long.toString(System.currentTimeMillis());
        }
        LOG.debug("adding ICO: " + ico + ", queue length: " + reportQueueLength);
        // The check and the insert run under one lock, so two threads cannot both claim the same
        // ICO.
        synchronized (processIcoReport) {
            boolean isAlreadyIn = processIcoReport.containsKey(ico);
            if (isAlreadyIn) {
                LOG.debug(ico + " is already in processing.");
                return false;
            } else {
                processIcoReport.put(ico, reportID);
                reportQueueLength = processIcoReport.size();
                LOG.debug("Added ICO: " + ico + ", queue length: " + reportQueueLength);
                return true;
            }
        }
    }

    /**
     * The map is keyed by ICO, so finding a report ID needs a full scan. Only the first matching
     * entry is removed, and an unknown ID leaves the map unchanged.
     */
    public void removeReport(Long reportID) throws Exception {
        LOG.debug("removeReport( " + reportID + "): ...");
        Map.Entry entry = null;
        String removedICO = "";
        synchronized (processIcoReport) {
            //najit ICO podle ID reportu - je treba projit vsechny zaznamy
            Iterator it = processIcoReport.entrySet().iterator();
            while (it.hasNext()) {
                entry = (Map.Entry) it.next();
                Long storedID = (Long) entry.getValue();
                if (reportID.equals(storedID)) {
                    removedICO = (String) entry.getKey();
                    break;
                }
            }
            if (removedICO != null && removedICO.length() > 0) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Removing ICO: " + removedICO);
                }
                processIcoReport.remove(removedICO);
            } else {
                LOG.error("Cannot find ICO to report ID: " + reportID);
            }
            reportQueueLength = processIcoReport.size();
            if (LOG.isDebugEnabled()) {
                LOG.debug("Queue length: " + reportQueueLength);
            }
        }
    }

    /**
     * velikost fronty zpracovavanych uloh
     * @return - velikost fronty
     */
    public int getReportQueueLength() {
        return reportQueueLength;
    }

    public int getWorkingThreadCount() {
        return workingThreadCount;
    }

    public void setWorkingThreadCount(int workingThreadCount) {
        this.workingThreadCount = workingThreadCount;
    }

    /**
     * IDčka, ktere se aktualne zpracovavaji
     */
    public Set getProcessingIDs() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getProcessingIDs(): ...");
        }
        // Returns a new set built under the lock, so callers can iterate it while other threads
        // add or remove reports.
        Set processingIDs = new HashSet();
        synchronized (processIcoReport) {
            Iterator it = processIcoReport.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();

                processingIDs.add(entry.getValue());
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Add processing ID: " + entry.getValue() + ", ICO: " + entry.getKey());
                }
            }
        }
        return processingIDs;
    }
}
