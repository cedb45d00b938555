/*
 * Implements IPredkladatelManager with methods that do no work. exportPredkladatelStatisticsData
 * returns 0, and every other method throws AbstractMethodError with the same message. No method
 * reads its arguments, touches the streams or keeps state, so there is no call order to follow.
 */
package com.zallelia.isp.backend.impl;

import com.zallelia.isp.backend.IPredkladatelManager;
import com.zallelia.isp.exception.ElementNotFoundException;
import com.zallelia.isp.exception.PersistenceException;
import com.zallelia.isp.to.ISPTO;
import com.zallelia.isp.to.PodaniP204TO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

/**
 * AbstractMethodError is an Error, not an Exception. Handlers that catch Exception, or the
 * declared ElementNotFoundException, IOException or PersistenceException, do not intercept it; it
 * propagates until something catches Error or Throwable.
 */
public class PredkladatelManager implements IPredkladatelManager {

    /**
     * {@inheritDoc}
     */
    public long exportPredkladatelStatisticsData(OutputStream outputStream, short format, String fromIC, String toIC, long campaignId) throws ElementNotFoundException, IOException {
        // Returns 0 and writes nothing to outputStream, which is neither flushed nor closed. This
        // is the only method here that does not throw.
        return 0;
    }

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#exportPredkladatelData(java.io.OutputStream, java.lang.String, short, long)
	 */
	public void exportPredkladatelData(OutputStream outputStream, String ic, short format, long campaignId)
			throws ElementNotFoundException, IOException {
		// The declared ElementNotFoundException and IOException are never thrown. The call fails
		// at once with the error, before anything is written.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#getPredkladatel(java.lang.String, long)
	 */
	public ISPTO getPredkladatel(String icOrRegCislo, long campaignId)
			throws ElementNotFoundException {
		// No lookup takes place, whatever the identifier or campaign.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#importPredkladatelData(java.io.InputStream, short, long)
	 */
	public void importPredkladatelData(InputStream inputStream, short format,
			long campaignId) throws ElementNotFoundException, IOException {
		// The input stream is neither read nor closed, so it stays with the caller.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#appendPredkladatelData(java.io.InputStream, short, long)
	 */
	public void appendPredkladatelData(InputStream inputStream, short format,
			long campaignId) throws ElementNotFoundException, IOException {
		// The stream is left unread, exactly as in importPredkladatelData, so nothing is added to
		// any data.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#exportAllPredkladatelData(java.io.OutputStream, short, java.lang.String, java.lang.String, long)
	 */
	public long exportAllPredkladatelData(OutputStream outputStream,
			short format, String icoFrom, String icoTo, long campaignId)
			throws ElementNotFoundException, IOException {
		// It shares its parameter shape with exportPredkladatelStatisticsData, which returns 0,
		// but this method throws instead of returning a count.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#getPredkladatelData(java.lang.Long, java.lang.String, java.lang.String)
	 */
	public List getPredkladatelData(Long campaignId, String icOd, String icDo)
			throws ElementNotFoundException {
		// A null campaignId is accepted like any other value, since nothing is read before the
		// throw.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#findPoskytovatel(java.lang.String, java.lang.String, java.lang.String, long, boolean)
	 */
	public boolean findPoskytovatel(String predkladatel, String poskytovatel,
			String aa0113, long campaignId, boolean checkActual)
			throws ElementNotFoundException {
		// It throws rather than answering false, so callers cannot take the outcome as a not-found
		// result. The checkActual flag makes no difference.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#findPodani(java.lang.String, java.util.Date, long)
	 */
	public boolean findPodani(String predkladatel, Date aa0119, long campaignId)
			throws ElementNotFoundException {
		// The date and campaign are ignored; every call ends in the same error.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#exportPredkladatelP204Data(java.io.OutputStream, java.lang.String, java.lang.String, java.util.Date, java.util.Date, int, long)
	 */
	public void exportPredkladatelP204Data(OutputStream outputStream,
			String icoFrom, String icoTo, Date dateSensitiveFrom, Date dateSensitiveTo, int status, long campaignId)
			throws ElementNotFoundException, IOException {
		// This P204 export and its CSV and XLS variants below behave identically: none writes to
		// the stream, and the status and date range have no effect.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#exportPredkladatelP204DataCsv(java.io.OutputStream, java.lang.String, java.lang.String, java.util.Date, java.util.Date, int, long)
	 */
	public void exportPredkladatelP204DataCsv(OutputStream outputStream,
			String icoFrom, String icoTo, Date dateSensitiveFrom,
			Date dateSensitiveTo, int status, long campaignId)
			throws ElementNotFoundException, IOException {
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#exportPredkladatelP204DataXls(java.io.OutputStream, java.lang.String, java.lang.String, java.util.Date, java.util.Date, int, long)
	 */
	public void exportPredkladatelP204DataXls(OutputStream outputStream,
			String icoFrom, String icoTo, Date dateSensitiveFrom,
			Date dateSensitiveTo, int status, long campaignId)
			throws ElementNotFoundException, IOException {
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#getPodaniP204(long)
	 */
	public List getPodaniP204(long predkladatelId) throws PersistenceException {
		// All four getPodaniP204 overloads throw the same way. The useLocks flag makes no
		// difference, and no lock is taken.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}
	
	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#getPodaniP204(long, boolean)
	 */
	public List getPodaniP204(long predkladatelId, boolean useLocks) throws PersistenceException {
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}
	
	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#getPodaniP204(long, java.lang.String)
	 */
	public PodaniP204TO getPodaniP204(long predkladatelId, String dataSetId) throws PersistenceException {
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#getPodaniP204(long, java.lang.String, boolean)
	 */
	public PodaniP204TO getPodaniP204(long predkladatelId, String dataSetId,
			boolean useLocks) throws PersistenceException {
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#setPodaniP204(long, java.util.List)
	 */
	public void setPodaniP204(long predkladatelId, List podaniList)
			throws PersistenceException {
		// Nothing is stored. The list is not inspected, so a null or empty list leads to the same
		// error.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#setPodaniP204(long, com.zallelia.isp.to.PodaniP204TO)
	 */
	public void setPodaniP204(long predkladatelId, PodaniP204TO podaniP204)
			throws PersistenceException {
		// The transfer object is not inspected either, so its contents never reach any storage.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#blockP204(java.lang.String, java.lang.String, java.util.Date, java.util.Date, int, long)
	 */
	public int blockP204(String icoFrom, String icoTo, Date sensitiveDateFrom, Date sensitiveDateTo, int checkOrganizationDesignator, long campaignId) throws PersistenceException {
		// No count is ever returned, because the throw comes before the int result.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}

	/**
	 * @see com.zallelia.isp.backend.IPredkladatelManager#unblockP204(java.lang.String, java.lang.String, java.util.Date, java.util.Date, int, long)
	 */
	public int unblockP204(String icoFrom, String icoTo, Date sensitiveDateFrom, Date sensitiveDateTo, int checkOrganizationDesignator, long campaignId) throws PersistenceException {
		// This mirrors blockP204, so a block followed by an unblock fails at the first call.
		throw new AbstractMethodError("This method is not implemented for LCP.");
	}
    
    public void validateP204(PodaniP204TO podaniP204, List errors, List warnings) {
        // The errors and warnings lists are left untouched, because the throw comes before
        // anything could be added to them.
        throw new AbstractMethodError("This method is not implemented for LCP.");
    }
    
    public void validateP204(List podaniP204List, List errors, List warnings) {
        // The list overload behaves the same as the single-object one, even for an empty list.
        throw new AbstractMethodError("This method is not implemented for LCP.");
    } 

}
