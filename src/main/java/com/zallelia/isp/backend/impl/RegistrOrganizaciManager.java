/*
 * Answers organization lookups for a campaign by building pipe-delimited string keys and reading
 * them from the store returned by OrganizationDao.getDatabase(). Each finder picks a key shape
 * from its arguments: submitter only, submitter plus provider, or provider with a trailing marker.
 * A facility-code segment is added when that code is non-empty. The hit is cast to OrganizacePOJO
 * and handed, with a new OrganizaceTO, to RegisterAssembler.simpleTo; a miss raises
 * ElementNotFoundException, which the boolean findOrganization turns into false. The creation,
 * update, listing, import and export operations do no work here: most throw AbstractMethodError,
 * while four return without writing anything.
 */
package com.zallelia.isp.backend.impl;

import com.zallelia.isp.backend.IRegistrOrganizaciManager;
import com.zallelia.isp.backend.assemblers.RegisterAssembler;
import com.zallelia.isp.dao.OrganizationDao;
import com.zallelia.isp.exception.BackendLogicException;
import com.zallelia.isp.exception.DuplicateElementException;
import com.zallelia.isp.exception.ElementNotFoundException;
import com.zallelia.isp.exception.ImportPredkladatelException;
import com.zallelia.isp.exception.InvalidExportFileException;
import com.zallelia.isp.exception.InvalidImportFileException;
import com.zallelia.isp.exception.NoActiveElementException;
import com.zallelia.isp.exception.PersistenceException;
import com.zallelia.isp.pojo.OrganizacePOJO;
import com.zallelia.isp.to.OrganizaceTO;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.log4j.Logger;

public class RegistrOrganizaciManager implements IRegistrOrganizaciManager {

    /**
     * Static logger shared by all instances; only the boolean findOrganization writes to it, at
     * debug level, when a lookup fails.
     */
    private static final Logger LOG = Logger.getLogger(RegistrOrganizaciManager.class);

    /**
     * Returns true when a predkladatel with the given ICO (and facility code, if any)
     * exists for the campaign.
     */
    @Override
    public boolean findOrganization(String icoOrganizaci, String kodZarizeni, long kampanID) {

        OrganizaceTO predkladatel = null;

        try {
            // Delegates to the three-argument findPredkladatel, so the ICO and campaign form the
            // key and kodZarizeni is appended only when non-empty; e.g. ("12345678", "", 5) looks
            // up "12345678|5". The primitive campaign ID is boxed because that overload takes a
            // Long.
            predkladatel = findPredkladatel(icoOrganizaci, kodZarizeni, new Long(kampanID));
        } catch (ElementNotFoundException e) {
            // A miss ends as false rather than an exception, but the stack trace still goes to
            // standard error through printStackTrace alongside the debug log.
            LOG.debug("no organization was found");
            e.printStackTrace();
            return false;
        } catch (com.zallelia.isp.exception.NoActiveElementException ne) {
            // NoActiveElementException is declared by findPredkladatel and is likewise mapped to
            // false, so callers of this method cannot tell a missing organization from an inactive
            // campaign.
            LOG.debug("no active kampan");
            ne.printStackTrace();
            return false;
        }

        if (predkladatel == null) {
            return false;
        }
        return true;
    }

    /**
     * Looks up the organization by submitter ICO, provider ICO, campaign and an optional facility
     * code. A missing entry raises ElementNotFoundException in both branches.
     */
    @Override
    public OrganizaceTO findOrganization(String icoPredkladatele, String icoPoskytovatele,
                                         String kodZarizeni, Long kampanID) throws ElementNotFoundException,
      NoActiveElementException {

        // Null and empty kodZarizeni are treated alike and select the three-segment key without a
        // facility code.
        if (kodZarizeni == null || kodZarizeni.length() == 0) {
            // Key order is submitter ICO, provider ICO, campaign ID. StringBuffer.append writes a
            // null argument as the text "null", so "111", "222" and a null kampanID give
            // "111|222|null" instead of failing.
            String keyOrgWithoutZarizeni = new StringBuffer().append(icoPredkladatele).append("|").
              append(icoPoskytovatele).append("|").append(kampanID).toString();

            // The stored value is cast to OrganizacePOJO, so a value of another type under this
            // key would raise ClassCastException here.
            OrganizacePOJO pojo = (OrganizacePOJO) OrganizationDao.getDatabase().get(keyOrgWithoutZarizeni);
            if (pojo == null) {
                // The message names only the provider ICO, even though the key also depends on the
                // submitter and the campaign.
                throw new ElementNotFoundException("organization: " + icoPoskytovatele + " wasn't found");
            }
            OrganizaceTO to = new OrganizaceTO();

            // The POJO and a fresh transfer object go to RegisterAssembler.simpleTo, and that
            // transfer object, not the stored POJO, is what the caller receives.
            RegisterAssembler.simpleTo(pojo, to);
            return to;
        }

        // With a facility code, the code is appended last, after the campaign: "111", "222", 7,
        // "Z1" give "111|222|7|Z1".
        String keyOrg = new StringBuffer().append(icoPredkladatele).append("|").
          append(icoPoskytovatele).append("|").append(kampanID).append("|").
          append(kodZarizeni).toString();

        OrganizacePOJO pojo = (OrganizacePOJO) OrganizationDao.getDatabase().get(keyOrg);
        if (pojo == null) {
            throw new ElementNotFoundException("organization: " + icoPoskytovatele + " wasn't found");
        }
        OrganizaceTO to = new OrganizaceTO();

        RegisterAssembler.simpleTo(pojo, to);
        return to;

    }

    /**
     * Finds a submitter by ICO and campaign alone; the three-argument overload falls back to this
     * when no facility code is given.
     */
    @Override
    public OrganizaceTO findPredkladatel(String icoOrganizaci, Long kampanID) throws ElementNotFoundException,
        NoActiveElementException {
        // Submitter-only key: ICO, then campaign, e.g. "12345678|5". It has no provider segment,
        // unlike the organization keys.
        String keyPred = new StringBuffer().append(icoOrganizaci).append("|").
          append(kampanID).toString();

        OrganizacePOJO pojo = (OrganizacePOJO) OrganizationDao.getDatabase().get(keyPred);

        if (pojo == null) {
            throw new ElementNotFoundException(new StringBuffer().append("organization: ").append(icoOrganizaci).
              append("wasn't found").toString());
        }

        OrganizaceTO to = new OrganizaceTO();
        RegisterAssembler.simpleTo(pojo, to);
        return to;


    }

    /**
     * Finds a submitter at a given facility. An empty or null kodZarizeni delegates to the
     * two-argument overload, so ("123", "", 5) and ("123", 5) reach the same "123|5" key.
     */
    @Override
    public OrganizaceTO findPredkladatel(String icoOrganizaci, String kodZarizeni, Long kampanID) throws ElementNotFoundException,
      NoActiveElementException {

        if (kodZarizeni == null || kodZarizeni.length() == 0) {
            return findPredkladatel(icoOrganizaci, kampanID);
        }

        // Facility key is ICO, campaign, then facility code, e.g. "123|5|A7". The campaign segment
        // comes before the code, matching the order in the other facility keys.
        String keyPredZarizeni = new StringBuffer().append(icoOrganizaci).append("|").
          append(kampanID).append("|").append(kodZarizeni).toString();

        OrganizacePOJO pojo = (OrganizacePOJO) OrganizationDao.getDatabase().get(keyPredZarizeni);

        // The message prefix here is "predkladatel: ", where the two-argument overload uses
        // "organization: ". This shows which key shape missed.
        if (pojo == null) {
            throw new ElementNotFoundException(new StringBuffer().append("predkladatel: ").append(icoOrganizaci).
              append("wasn't found").toString());
        }

        OrganizaceTO to = new OrganizaceTO();

        RegisterAssembler.simpleTo(pojo, to);
        return to;
    }

    /**
     * Finds a provider record. Its keys are the organization keys with a trailing "|
     * poskytovatele" segment, so provider records sit under different keys from the matching
     * organization records.
     */
    @Override
    public OrganizaceTO findPoskytovatel(String icoPredkladatele, String icoPoskytovatele,
                                         String kodZarizeni, Long kampanID) throws ElementNotFoundException, NoActiveElementException {

        if (kodZarizeni == null || kodZarizeni.length() == 0) {

            // The marker has a space after the pipe, so "111", "222", 5 give "111|222|5|
            // poskytovatele". A lookup only matches an entry stored under exactly this text.
            String keyOrg = new StringBuffer().append(icoPredkladatele).append("|").
              append(icoPoskytovatele).append("|").append(kampanID).append("| poskytovatele").toString();
            OrganizacePOJO pojo = (OrganizacePOJO) OrganizationDao.getDatabase().get(keyOrg);

            if (pojo == null) {
                throw new ElementNotFoundException(new StringBuffer().append("poskytovatel :").append(icoPoskytovatele).
                  append("wasn't found").toString());
            }

            OrganizaceTO to = new OrganizaceTO();
            RegisterAssembler.simpleTo(pojo, to);
            return to;

        } else {

            // With a facility code, the marker still comes last, e.g. "111|222|5|F2|
            // poskytovatele".
            String keyOrg = new StringBuffer().append(icoPredkladatele).append("|").
              append(icoPoskytovatele).append("|").append(kampanID).append("|").
              append(kodZarizeni).append("| poskytovatele").toString();

            OrganizacePOJO pojo = (OrganizacePOJO) OrganizationDao.getDatabase().get(keyOrg);
            if (pojo == null) {
                throw new ElementNotFoundException(new StringBuffer().append("poskytovatel: ").append(icoPoskytovatele).
                  append("wasn't found").toString());
            }
            OrganizaceTO to = new OrganizaceTO();
            RegisterAssembler.simpleTo(pojo, to);
            return to;
        }
    }

    /**
     * Every method from here through the two-argument removeOrganization throws
     * java.lang.AbstractMethodError. That is an Error, not one of the declared checked exceptions,
     * so catch blocks written for ElementNotFoundException, PersistenceException or the import and
     * export exceptions do not intercept it.
     */
    @Override
    public void createNewRO(long sourceKampanID) throws PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public long insertOrganization(OrganizaceTO organizaceTO) throws DuplicateElementException,
        ElementNotFoundException, BackendLogicException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    public void removeOrganization(long organizaceID) throws ElementNotFoundException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public void updateOrganization(OrganizaceTO organization) throws ElementNotFoundException,
        BackendLogicException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public OrganizaceTO getByPK(long pk) throws ElementNotFoundException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public List getAllPoskytovatele(Long kampanID) throws ElementNotFoundException, NoActiveElementException, PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public List getAllPoskytovatele(String ICO, Long kampanID) throws ElementNotFoundException, NoActiveElementException, PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public List getAllPoskytovatele(Long kampanID, String filterPoskytovatelIco,
                                    String filterPoskytovatelName) throws ElementNotFoundException,
      NoActiveElementException, PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public List getAllPoskytovatele(String ICO, Long kampanID, String filterPoskytovatelIco,
                                    String filterPoskytovatelName) throws ElementNotFoundException,
      NoActiveElementException, PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public List getAllPredklEmails(Long kampanID) throws PersistenceException, NoActiveElementException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public List getAllPredklEmailsWithoutData(Long kampanID) throws PersistenceException, NoActiveElementException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    public List getPredkladatelP204EmailsWithoutData(Long campaignId) throws PersistenceException,
      NoActiveElementException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }


    public List getPredkladatelP204Emails(Long campaignId, int status) throws PersistenceException,
      NoActiveElementException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public void exportPoskytovatelCsv(OutputStream out, Long kampanID, String ICO) throws NoActiveElementException, InvalidExportFileException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public void exportPoskytovatel(OutputStream out, Long kampanID, String ICO) throws NoActiveElementException, InvalidExportFileException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public long exportPredkladatelP204Xls(OutputStream out, Long kampanID, String fromICO, String toICO,
                                          int status) throws InvalidExportFileException,
      NoActiveElementException, PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public List searchPredkladatel(final String predkladatelSearchIco, final String predkladatelSearchName,
                                   final Long campId) throws PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public List getAllPredkladatele(Long kampanID, String fromICO, String toICO, short filter)
      throws NoActiveElementException, PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public List getAllRO(Long kampanID, String fromICO, String toICO, short filter)
      throws NoActiveElementException, PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public long exportPredkladatel(OutputStream out, Long kampanID, String fromICO, String toICO,
                                   short filter) throws InvalidExportFileException,
      NoActiveElementException, PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public long exportPredkladatelCsv(OutputStream out, Long kampanID, String fromICO, String toICO,
                                      short filter) throws InvalidExportFileException,
      NoActiveElementException, PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public long exportRO(OutputStream out, Long kampanID, String fromICO, String toICO,
                         short filter) throws InvalidExportFileException, NoActiveElementException,
      PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");    }

    @Override
    public long exportROCsv(OutputStream out, Long kampanID, String fromICO, String toICO,
                            short filter) throws InvalidExportFileException,
      NoActiveElementException, PersistenceException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public void importROCsv(InputStream in, Long kampanID, short importMode)
      throws InvalidImportFileException, NoActiveElementException, ImportPredkladatelException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");    }

    @Override
    public void importRO(InputStream in, Long kampanID, short importMode)
      throws InvalidImportFileException, NoActiveElementException, ImportPredkladatelException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    @Override
    public void importROP204(InputStream in, Long kampanID) throws InvalidImportFileException,
        NoActiveElementException, ImportPredkladatelException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");    }

    @Override
    public void importROP204Csv(InputStream in, Long kampanID) throws InvalidImportFileException,
        NoActiveElementException, ImportPredkladatelException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");    }

    @Override
    public void updateROP204Csv(InputStream in, Long kampanID) throws InvalidImportFileException,
        NoActiveElementException, ImportPredkladatelException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");    }

    @Override
    public void updateROCsv(InputStream in, Long kampanID, short importMode) throws InvalidImportFileException,
        NoActiveElementException, ImportPredkladatelException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");    }

    @Override
    public void updateROP204(InputStream in, Long kampanID) throws InvalidImportFileException, NoActiveElementException,
        ImportPredkladatelException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");    }

    @Override
    public void updateRO(InputStream in, Long kampanID, short importMode)
      throws InvalidImportFileException, NoActiveElementException, ImportPredkladatelException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");    }

    @Override
    public boolean isPoskytovatel(String icoOrganizace, Long kampanID) throws PersistenceException, NoActiveElementException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");    }

    /**
     * Throws regardless of onlyPoskytovatele, the same as the one-argument removeOrganization.
     */
    @Override
    public void removeOrganization(long organizaceID, boolean onlyPoskytovatele) throws ElementNotFoundException {
        throw new java.lang.AbstractMethodError("This method is not implemented for LCP.");
    }

    /**
     * Returns normally without writing to out and ignores its filters. The caller gets no provider
     * data, and none of the declared exceptions is raised.
     */
    @Override
    public void exportPoskytovatelShort(OutputStream out, Long kampanID, String ICO,
            String filterPoskytovatelICO, String filterPoskytovatelName) throws NoActiveElementException, InvalidExportFileException {
    }

    /**
     * Like exportPoskytovatelShort, this CSV variant writes nothing to out and ignores its
     * filters.
     */
    @Override
    public void exportPoskytovatelCsvShort(OutputStream out, Long kampanID, String ICO,
            String filterPoskytovatelICO, String filterPoskytovatelName) throws NoActiveElementException, InvalidExportFileException {
    }
    /**
     * Returns 0 without writing to out or reading the ICO range or status, so callers always
     * receive zero.
     */
    @Override
    public long exportPredkladatelP204(OutputStream out, Long kampanID, String fromICO, String toICO,
                                       int status) throws InvalidExportFileException,
      NoActiveElementException, PersistenceException {
        return 0;
    }

    /**
     * The CSV counterpart likewise returns 0 and leaves out untouched.
     */
    @Override
    public long exportPredkladatelP204Csv(OutputStream out, Long kampanID, String fromICO, String toICO,
                                          int status) throws InvalidExportFileException,
      NoActiveElementException, PersistenceException {
        return 0;
    }
}
