/*
 * Declares operations on RO records per campaign. It covers bulk import, update and export of RO,
 * submitter, provider and P204 data over streams, and single-record insert, update, removal and
 * lookup as OrganizaceTO. It also provides filtered lists and e-mail lists. Lookups identify a
 * record by submitter ICO, provider ICO and facility code within a campaign. Most methods declare
 * NoActiveElementException alongside not-found or persistence failures.
 */
package com.zallelia.isp.backend;

import com.zallelia.isp.exception.BackendLogicException;
import com.zallelia.isp.exception.DuplicateElementException;
import com.zallelia.isp.exception.ElementNotFoundException;
import com.zallelia.isp.exception.ImportPredkladatelException;
import com.zallelia.isp.exception.InvalidExportFileException;
import com.zallelia.isp.exception.InvalidImportFileException;
import com.zallelia.isp.exception.NoActiveElementException;
import com.zallelia.isp.exception.PersistenceException;
import com.zallelia.isp.to.OrganizaceTO;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Most methods take the campaign key as a boxed Long; createNewRO and the boolean
 * findOrganization take a primitive long.
 */
public interface IRegistrOrganizaciManager {

    /**
     * Imports and updates come as default or Csv and as standard or P204; only the standard ones
     * take importMode.
     */
    void importROCsv(InputStream data, Long kampanId, short importMode) throws
    InvalidImportFileException, NoActiveElementException, ImportPredkladatelException;

    void importROP204Csv(InputStream data, Long kampanId) throws
    InvalidImportFileException, NoActiveElementException,ImportPredkladatelException;

    /**
     * The default and Csv forms declare the same three exceptions, so callers can handle both the
     * same way.
     */
    void importRO(InputStream data, Long kampanId, short importMode) throws
    InvalidImportFileException, NoActiveElementException,ImportPredkladatelException;

    void importROP204(InputStream data, Long kampanId) throws
    InvalidImportFileException, NoActiveElementException,ImportPredkladatelException;

    /**
     * Updates mirror the imports one for one in parameters and declared exceptions.
     */
    void updateROCsv(InputStream data, Long kampanId, short importMode) throws
    InvalidImportFileException, NoActiveElementException,ImportPredkladatelException;

    void updateROP204Csv(InputStream data, Long kampanId) throws
    InvalidImportFileException, NoActiveElementException, ImportPredkladatelException;

    void updateRO(InputStream data, Long kampanId, short importMode) throws
    InvalidImportFileException, NoActiveElementException, ImportPredkladatelException;

    void updateROP204(InputStream data, Long kampanId) throws
    InvalidImportFileException, NoActiveElementException,ImportPredkladatelException;

    /**
     * Takes a source campaign key as a primitive long, returns nothing, and reports failure only
     * through PersistenceException.
     */
    void createNewRO(long sourceKampanId) throws PersistenceException;

    /**
     * Returns a long. Unlike updateOrganization, it also declares DuplicateElementException.
     */
    long insertOrganization(OrganizaceTO org) throws DuplicateElementException,
                                   ElementNotFoundException,
                                   BackendLogicException;

    /**
     * onlyPoskytovatele is passed through to the implementation; only ElementNotFoundException is
     * declared.
     */
    void removeOrganization(long pk, boolean onlyPoskytovatele) throws
            ElementNotFoundException;

    void updateOrganization(OrganizaceTO org) throws ElementNotFoundException,
                                   BackendLogicException;

    /**
     * Takes submitter ICO, provider ICO and facility code; findPoskytovatel has exactly the same
     * parameters and exceptions.
     */
    OrganizaceTO findOrganization(String icoPredkladatele, String icoPoskytovatele,String kodZarizeni,
                                  Long kampanId) throws
    ElementNotFoundException, NoActiveElementException;

    /**
     * Both findPredkladatel overloads declare the same two exceptions and take the boxed campaign
     * key last.
     */
    OrganizaceTO findPredkladatel(String ico, Long kampanId) throws
        ElementNotFoundException,  NoActiveElementException;

    /**
     * Overload that also matches by facility code.
     */
    OrganizaceTO findPredkladatel(String ico, String kodZarizeni, Long kampanId) throws
        ElementNotFoundException,  NoActiveElementException;

    OrganizaceTO findPoskytovatel(String icoPredkladatele, String icoPoskytovatele, String kodZarizeni,
                                  Long kampanId) throws
    ElementNotFoundException, NoActiveElementException;

    /**
     * Answers with a boolean instead of throwing ElementNotFoundException, but still declares
     * PersistenceException and NoActiveElementException.
     */
    boolean isPoskytovatel(String ico, Long kampanId) throws
            PersistenceException, NoActiveElementException;

    /**
     * Looks up by primary key alone, with no campaign argument.
     */
    OrganizaceTO getByPK(long pk)  throws ElementNotFoundException;

    /**
     * Both list queries filter by a string ICO range and a short filter.
     */
    List getAllPredkladatele(Long kampanId, String fromIco, String toIco, short filter)
            throws NoActiveElementException, PersistenceException;

    /**
     * Same arguments and exceptions as getAllPredkladatele.
     */
    List getAllRO(Long kampanId, String fromIco, String toIco, short filter)
            throws NoActiveElementException, PersistenceException;

    /**
     * Both e-mail queries take only the campaign and declare the same two exceptions; they differ
     * by name alone.
     */
    List getAllPredklEmails(Long kampanId)
            throws PersistenceException, NoActiveElementException;

    List getAllPredklEmailsWithoutData( Long kampanId)
        throws PersistenceException, NoActiveElementException;

    /**
     * Overloads add a submitter ICO, a provider ICO and name filter, or both; all declare the same
     * three exceptions.
     */
    List getAllPoskytovatele(Long kampanId)
            throws ElementNotFoundException, NoActiveElementException, PersistenceException;

    /**
     * Here ico comes before kampanId, unlike most methods in this interface.
     */
    List getAllPoskytovatele( String ico, Long kampanId)
            throws ElementNotFoundException, NoActiveElementException, PersistenceException;

    /**
     * The filter overloads add filterPoskytovatelIco and filterPoskytovatelName after kampanId.
     */
    List getAllPoskytovatele(Long kampanId, String filterPoskytovatelIco, String filterPoskytovatelName)
            throws ElementNotFoundException, NoActiveElementException, PersistenceException;

    List getAllPoskytovatele( String ico, Long kampanId, String filterPoskytovatelIco, String filterPoskytovatelName)
            throws ElementNotFoundException, NoActiveElementException, PersistenceException;

    /**
     * Returns a boolean, takes a primitive long campaign and declares no checked exceptions,
     * unlike the findOrganization that returns OrganizaceTO.
     */
    boolean findOrganization(String ico, String kodZarizeni, long kampanId);

    /**
     * Short variants also take a provider ICO and name filter; the full variants do not.
     */
    void exportPoskytovatelCsvShort(OutputStream data, Long kampanId, String ico, String filterPoskytovatelIco  , String filterPoskytovatelName)
            throws NoActiveElementException, InvalidExportFileException;

    /**
     * The full provider exports take only the campaign and ico and return nothing.
     */
    void exportPoskytovatelCsv(OutputStream data, Long kampanId, String ico)
            throws NoActiveElementException, InvalidExportFileException;

    /**
     * Short provider exports return void, while the RO and submitter exports return a long.
     */
    void exportPoskytovatelShort(OutputStream data,  Long kampanId, String ico, String filterPoskytovatelIco, String filterPoskytovatelName)
            throws NoActiveElementException, InvalidExportFileException;

    void exportPoskytovatel(OutputStream data,  Long kampanId, String ico)
            throws NoActiveElementException, InvalidExportFileException;

    /**
     * RO exports declare PersistenceException in addition to the two stream-export exceptions.
     */
    long exportROCsv(OutputStream data, Long kampanId, String fromIco, String toIco,short filter)
            throws InvalidExportFileException, NoActiveElementException, PersistenceException;

    long exportRO(OutputStream data,  Long kampanId, String fromIco, String toIco,short filter)
            throws InvalidExportFileException, NoActiveElementException, PersistenceException;

    /**
     * Takes the same ICO range and filter as the RO exports.
     */
    long exportPredkladatelCsv(OutputStream data,  Long kampanId, String fromIco, String toIco, short filter)
            throws InvalidExportFileException, NoActiveElementException, PersistenceException;

    /**
     * Same parameters and exceptions as exportPredkladatelCsv; only the output form differs.
     */
    long exportPredkladatel(OutputStream data, Long kampanId, String fromIco, String toIco, short filter)
            throws  InvalidExportFileException, NoActiveElementException, PersistenceException;

    /**
     * P204 exports take an ICO range and an int status.
     */
    long exportPredkladatelP204( OutputStream data,  Long kampanId,
                                String fromIco, String toIco, int status)
            throws InvalidExportFileException, NoActiveElementException, PersistenceException;

    /**
     * The P204 exports differ only by output form: default, Csv and Xls.
     */
    long exportPredkladatelP204Csv( OutputStream data,  Long kampanId,
                                    String fromIco, String toIco, int status)
            throws  InvalidExportFileException, NoActiveElementException, PersistenceException;

    long exportPredkladatelP204Xls(OutputStream data,  Long kampanId,
                                   String fromIco, String toIco, int status)
            throws InvalidExportFileException, NoActiveElementException, PersistenceException;


    /**
     * Searches by submitter ICO and name within the given campaign.
     */
    List searchPredkladatel(String predkladatelSearchIco, String predkladatelSearchName, Long kampanId) throws PersistenceException;

}
