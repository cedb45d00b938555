package com.zallelia.isp.backend.assemblers;

import com.zallelia.isp.pojo.KampanPOJO;
import com.zallelia.isp.pojo.ReportHistoryPOJO;
import com.zallelia.isp.pojo.ReportPOJO;
import com.zallelia.isp.pojo.ValidationErrorPOJO;
import com.zallelia.isp.to.KampanTO;
import com.zallelia.isp.to.ReportHistoryTO;
import com.zallelia.isp.to.ReportTO;
import com.zallelia.isp.to.ValidationErrorTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Converts reports, their history entries and their validation errors between the POJO and TO
 * forms. The list methods take raw lists and cast each element.
 */
public class ReportAssembler {

	private static final Logger LOG = Logger.getLogger(ReportAssembler.class);

	/**
	 * Method converted <code>ReportPOJO</code> object into
	 * <code>ReportTO</code>.
	 * 
	 * @param pojo
	 *            <code>ReportPOJO</code> object
	 * @return <code>ReportTO</code> object
	 */
	public static ReportTO simpleTo(final ReportPOJO pojo) {
		if(LOG.isDebugEnabled()){
			LOG.debug("simpleTo(): ...");
		}
		// Field names differ between the two forms: statusID becomes reportStatus and
		// sourceFileName becomes originalFileName. Kampan, history, errors and warnings are not
		// set here; fullTo adds them.
		ReportTO to = new ReportTO();
		to.setFileName(pojo.getFileName());
		to.setId(pojo.getId());
		to.setReportKey(pojo.getReportKey());
		to.setOriginID(pojo.getOriginID());
		to.setOriginInfo(pojo.getOriginInfo());
		to.setReportStatus(pojo.getStatusID());
		to.setIcoPredkladatele(pojo.getIcoPredkladatele());
		to.setOutputType(pojo.getOutputType());
		to.setOriginalFileName(pojo.getSourceFileName());
		to.setTestMode(pojo.isTestMode());
		to.setSkipLogValidation(pojo.isSkipLogValidation());
		to.setPoskytovatelInfo(pojo.getPoskytovatelInfo());
		to.setPriority(pojo.getPriority());
		
		return to;
	}

	/**
	 * Method converted <code>ReportPOJO</code> object into
	 * <code>ReportTO</code> with details.
	 * 
	 * @param pojo
	 *            <code>ReportPOJO</code> object to convert
	 * @return converted <code>ReportTO</code> object
	 */
	public static ReportTO fullTo(final ReportPOJO pojo) {
		if(LOG.isDebugEnabled()){
			LOG.debug("fullTo(): ...");
		}
		ReportTO to = simpleTo(pojo);
		// History must not be null, because simpleToHList iterates it without a check. A null
		// error list gives null for both errors and warnings.
		to.setHistory(simpleToHList(pojo.getHistory()));
		// The same error list is read twice and split by isWarning. Entries with false go to
		// errors and entries with true go to warnings, so each entry lands in exactly one list.
		to.setErrors(simpleErrorsToList(pojo.getErrors()));
		to.setWarnings(simpleWarningsToList(pojo.getErrors()));
		
		KampanTO toKampan = new KampanTO();
		KampanAssembler.simpleTo(pojo.getKampan(), toKampan);
		to.setKampan(toKampan);
		return to;
	}

	/**
	 * Method converted <code>ValidationErrorPOJO</code> list into
	 * <code>ValidationErrorTO</code>.
	 * 
	 * @param errors
	 *            list with <code>ValidationErrorPOJO</code> objects
	 * @return list with converted <code>ValidationErrorTO</code> objects
	 */
	private static List simpleWarningsToList(final List errors) {
		if(LOG.isDebugEnabled()){
			LOG.debug("simpleWarningsToList(): ...");
		}

		// Null in gives null out. A non-null list always gives a list, which may be empty if
		// nothing matches.
		if (errors == null) {
			return null;
		}

		ValidationErrorPOJO pojo;
		List res = new ArrayList();
		for (int i = 0; i < errors.size(); i++) {
			pojo = (ValidationErrorPOJO) errors.get(i);
			if (pojo.isWarning()) {
				ValidationErrorTO to = new ValidationErrorTO();
				to.setId(pojo.getId());
				to.setErrorCode(pojo.getErrorCode());
				to.setErrorMessage(pojo.getErrorMessage());
				to.setLine(pojo.getLine());
				to.setWarning(pojo.isWarning());
				to.setZamestnanec(pojo.getZamestnanec());
				to.setZamestnavatel(pojo.getZamestnavatel());
				to.setFieldName(pojo.getFieldName());
				to.setExpected(pojo.getExpected());
				to.setValue(pojo.getValue());
				res.add(to);
			}
		}
		return res;
	}

	/**
	 * Method converted <code>ValidationErrorPOJO</code> list into
	 * <code>ValidationErrorTO</code>.
	 * 
	 * @param errors
	 *            list with <code>ValidationErrorPOJO</code> objects
	 * @return list with converted <code>ValidationErrorTO</code> objects
	 */
	private static List simpleErrorsToList(final List errors) {
		if(LOG.isDebugEnabled()){
			LOG.debug("simpleErrorsToList(): ...");
		}

		if (errors == null) {
			return null;
		}

		ValidationErrorPOJO pojo;
		List res = new ArrayList();
		for (int i = 0; i < errors.size(); i++) {
			pojo = (ValidationErrorPOJO) errors.get(i);
			if (!pojo.isWarning()) {
				ValidationErrorTO to = new ValidationErrorTO();
				to.setId(pojo.getId());
				to.setErrorCode(pojo.getErrorCode());
				to.setErrorMessage(pojo.getErrorMessage());
				to.setLine(pojo.getLine());
				to.setWarning(pojo.isWarning());
				to.setZamestnanec(pojo.getZamestnanec());
				to.setZamestnavatel(pojo.getZamestnavatel());
				to.setFieldName(pojo.getFieldName());
				to.setExpected(pojo.getExpected());
				to.setValue(pojo.getValue());
				res.add(to);
			}
		}
		return res;
	}

	/**
	 * Method converted <code>ReportHistoryPOJO</code> object into
	 * <code>ReportHistoryTO</code> object.
	 * 
	 * @param pojo
	 *            <code>ReportHistoryPOJO</code> object
	 * @return converted <code>ReportHistoryTO</code> object
	 */
	public static ReportHistoryTO simpleTo(final ReportHistoryPOJO pojo) {
		if(LOG.isDebugEnabled()){
			LOG.debug("simpleTo(): ...");
		}
		ReportHistoryTO to = new ReportHistoryTO();
		to.setChangeBy(pojo.getChangeBY());
		to.setChangeDate(pojo.getChangeDate());
		to.setStatusID(pojo.getStatusID());
		return to;
	}

	/**
	 * Method converted <code>ReportHistoryPOJO</code> object into
	 * <code>ReportHistoryTO</code> object. Tento prevod je vyuzit pro prevod s
	 * vetsi mirou detailu.
	 * 
	 * @param pojo
	 *            <code>ReportHistoryPOJO</code> object
	 * @return converted <code>ReportHistoryTO</code> object
	 */
	public static ReportHistoryTO fullTo(final ReportHistoryPOJO pojo) {
		if(LOG.isDebugEnabled()){
			LOG.debug("fullTo(): ...");
		}
		ReportHistoryTO to = simpleTo(pojo);
		// The linked report is converted with simpleTo, so it has no history, errors or kampan. A
		// history entry without a report throws a NullPointerException.
		to.setReportTO(simpleTo(pojo.getReport()));
		return to;
	}

	/**
	 * Metoda konvertuje List<ReportPOJO> na List<ReportTO>.
	 * 
	 * @param pojoReport
	 *            seznam POJO objektu
	 * @return seznam TO objektu
	 */
	public static List simpleToRList(final List pojoReport) {
		if(LOG.isDebugEnabled()){
			LOG.debug("simpleToRList(): ...");
		}

		// Unlike RegisterAssembler.simpleToList, a null list is not accepted and throws a
		// NullPointerException. The order of the input is kept.
		final List toList = new ArrayList();
		final Iterator it = pojoReport.iterator();
		while (it.hasNext()) {
			final ReportPOJO pojo = (ReportPOJO) it.next();
			final ReportTO to = simpleTo(pojo);
			toList.add(to);
		}
		return toList;
	}

	/**
	 * Method converted <code>ReportHistoryPOJO</code> list into
	 * <code>ReportHistoryTO</code> list.
	 * 
	 * @param pojoHistory
	 *            <code>ReportHistoryPOJO</code> list
	 * @return <code>ReportHistoryTO</code> list
	 */
	public static List simpleToHList(final List pojoHistory) {
		if(LOG.isDebugEnabled()){
			LOG.debug("simpleToHList(): ...");
		}

		// A null list throws a NullPointerException, and the order of the input is kept. fullTo
		// relies on this for a report's history.
		final List toHistory = new ArrayList();
		final Iterator it = pojoHistory.iterator();
		while (it.hasNext()) {
			final ReportHistoryPOJO pojo = (ReportHistoryPOJO) it.next();
			final ReportHistoryTO to = simpleTo(pojo);
			toHistory.add(to);
		}
		return toHistory;
	}

	/**
	 * Method converted <code>ReportTO</code> object into
	 * <code>ReportPOJO</code> object.
	 * 
	 * @param to
	 *            ReportTO object
	 * @return converted <code>ReportPOJO</code> object
	 */
	public static ReportPOJO simplePojo(final ReportTO to) {
		if(LOG.isDebugEnabled()){
			LOG.debug("simplePojo(): ...");
		}
		// Id, kampan, history, errors and poskytovatelInfo are not copied, so the result has no
		// id. fullPojo adds the kampan.
		final ReportPOJO pojo = new ReportPOJO();
		pojo.setFileName(to.getFileName());
		pojo.setOriginID(to.getOriginID());
		pojo.setOriginInfo(to.getOriginInfo());
		pojo.setStatusID(to.getReportStatus());
		pojo.setReportKey(to.getReportKey());
		pojo.setIcoPredkladatele(to.getIcoPredkladatele());
		pojo.setOutputType(to.getOutputType());
		pojo.setSourceFileName(to.getOriginalFileName());
		pojo.setTestMode(to.isTestMode());
		pojo.setSkipLogValidation(to.isSkipLogValidation());
		pojo.setPriority(to.getPriority());
		return pojo;
	}

	/**
	 * Method converted <code>ReportTO</code> object into
	 * <code>ReportPOJO</code> object.
	 * 
	 * @param reportTO
	 *            <code>ReportTO</code> object to convert
	 * @param kampanPOJO
	 *            <code>KampanPOJO</code> object
	 * @return converted <code>ReportPOJO</code> object
	 */
	public static ReportPOJO fullPojo(final ReportTO reportTO,
			final KampanPOJO kampanPOJO) {

		if(LOG.isDebugEnabled()){
			LOG.debug("fullPojo(): ...");
		}

		ReportPOJO reportPOJO = simplePojo(reportTO);
		// The kampan comes from the caller, not from the TO, the same way
		// RegisterAssembler.simplePOJO handles it.
		reportPOJO.setKampan(kampanPOJO);
		return reportPOJO;
	}
}
