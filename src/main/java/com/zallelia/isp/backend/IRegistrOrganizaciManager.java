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
 * Most methods take the submitter key as a boxed Long; createNewRO and the boolean
 * findOrganization take a primitive long.
 */
public interface IRegistrOrganizaciManager {

    /**
     * Imports and updates come as default or Csv and as standard or P204; only the standard ones
     * take poskytovatelFormat.
     */
    void importROCsv(InputStream data, Long predkladatelId, short poskytovatelFormat) throws
    InvalidImportFileException, NoActiveElementException, ImportPredkladatelException;

    void importROP204Csv(InputStream data, Long predkladatelId) throws
    InvalidImportFileException, NoActiveElementException,ImportPredkladatelException;

    void importRO(InputStream data, Long predkladatelId, short poskytovatelFormat) throws
    InvalidImportFileException, NoActiveElementException,ImportPredkladatelException;

    void importROP204(InputStream data, Long predkladatelId) throws
    InvalidImportFileException, NoActiveElementException,ImportPredkladatelException;

    void updateROCsv(InputStream data, Long predkladatelId, short poskytovatelFormat) throws
    InvalidImportFileException, NoActiveElementException,ImportPredkladatelException;

    void updateROP204Csv(InputStream data, Long predkladatelId) throws
    InvalidImportFileException, NoActiveElementException, ImportPredkladatelException;

    void updateRO(InputStream data, Long predkladatelId, short poskytovatelFormat) throws
    InvalidImportFileException, NoActiveElementException, ImportPredkladatelException;

    void updateROP204(InputStream data, Long predkladatelId) throws
    InvalidImportFileException, NoActiveElementException,ImportPredkladatelException;

    /**
     * Takes a primitive long, so no null key can be passed here.
     */
    void createNewRO(long predkladatelId) throws PersistenceException;

    /**
     * Returns the new organization's key as a long.
     */
    long insertOrganization(OrganizaceTO org) throws DuplicateElementException,
                                   ElementNotFoundException,
                                   BackendLogicException;

    /**
     * forceDelete is passed through to the implementation; only ElementNotFoundException is
     * declared.
     */
    void removeOrganization(long pk, boolean forceDelete) throws
            ElementNotFoundException;

    void updateOrganization(OrganizaceTO org) throws ElementNotFoundException,
                                   BackendLogicException;

    /**
     * Returns the organization and throws when absent; the three-argument overload below returns a
     * boolean instead.
     */
    OrganizaceTO findOrganization(String ico, String kodPF,String rejstrik,
                                  Long predkladatelId) throws
    ElementNotFoundException, NoActiveElementException;

    OrganizaceTO findPredkladatel(String ico, Long predkladatelId) throws
        ElementNotFoundException,  NoActiveElementException;

    /**
     * Overload that also matches by abbreviation.
     */
    OrganizaceTO findPredkladatel(String ico, String abbreviation, Long predkladatelId) throws
        ElementNotFoundException,  NoActiveElementException;

    OrganizaceTO findPoskytovatel(String ico, String kodPF, String abbreviation,
                                  Long predkladatelId) throws
    ElementNotFoundException, NoActiveElementException;

    /**
     * Declares PersistenceException, unlike the find methods, which declare
     * ElementNotFoundException.
     */
    boolean isPoskytovatel(String ico, Long predkladatelId) throws
            PersistenceException, NoActiveElementException;

    OrganizaceTO getByPK(long pk)  throws ElementNotFoundException;

    /**
     * Both list queries filter by a string date range and a short last status.
     */
    List getAllPredkladatele(Long predkladatelId, String dateFrom, String dateTo, short poskytovatelLastStatus)
            throws NoActiveElementException, PersistenceException;

    List getAllRO(Long predkladatelId, String dateFrom, String dateTo, short poskytovatelLastStatus)
            throws NoActiveElementException, PersistenceException;

    List getAllPredklEmails(Long predkladatelId)
            throws PersistenceException, NoActiveElementException;

    List getAllPredklEmailsWithoutData( Long kampanId)
        throws PersistenceException, NoActiveElementException;

    /**
     * Overloads add an ICO filter, a date range, or both; all declare the same three exceptions.
     */
    List getAllPoskytovatele(Long predkladatelId)
            throws ElementNotFoundException, NoActiveElementException, PersistenceException;

    List getAllPoskytovatele( String ico, Long predkladatelId)
            throws ElementNotFoundException, NoActiveElementException, PersistenceException;

    List getAllPoskytovatele(Long predkladatelId, String dateFrom, String dateTo)
            throws ElementNotFoundException, NoActiveElementException, PersistenceException;

    List getAllPoskytovatele( String ico, Long predkladatelId, String dateFrom, String dateTo)
            throws ElementNotFoundException, NoActiveElementException, PersistenceException;

    /**
     * Boolean existence check with a primitive key; it declares no checked exception.
     */
    boolean findOrganization(String ico, String kodPF, long predkladatelId);

    /**
     * Short variants take a date range; the full variants do not.
     */
    void exportPoskytovatelCsvShort(OutputStream data, Long predkladatelId, String dateFrom, String dateTo  , String ico)
            throws NoActiveElementException, InvalidExportFileException;

    void exportPoskytovatelCsv(OutputStream data, Long predkladatelId, String ico)
            throws NoActiveElementException, InvalidExportFileException;

    void exportPoskytovatelShort(OutputStream data,  Long predkladatelId, String dateFrom, String dateTo, String ico)
            throws NoActiveElementException, InvalidExportFileException;

    void exportPoskytovatel(OutputStream data,  Long predkladatelId, String ico)
            throws NoActiveElementException, InvalidExportFileException;

    /**
     * The export methods from here on return a long, unlike the void exports above.
     */
    long exportROCsv(OutputStream data, Long predkladatelId, String dateFrom, String dateTo,short statusLZ)
            throws InvalidExportFileException, NoActiveElementException, PersistenceException;

    long exportRO(OutputStream data,  Long predkladatelId, String dateFrom, String dateTo,short statusLZ)
            throws InvalidExportFileException, NoActiveElementException, PersistenceException;

    /**
     * Takes only dateFrom, with no dateTo.
     */
    long exportPredkladatelCsv(OutputStream data,  Long predkladatelId, String ico, String dateFrom, short statusLZ)
            throws InvalidExportFileException, NoActiveElementException, PersistenceException;

    long exportPredkladatel(OutputStream data, Long predkladatelId, String ico, String dateFrom, short statusLZ)
            throws  InvalidExportFileException, NoActiveElementException, PersistenceException;

    /**
     * P204 exports take an int block code, like blockP204 and unblockP204 in IPredkladatelManager.
     */
    long exportPredkladatelP204( OutputStream data,  Long predkladatelId,
                                String dateFrom, String dateTo, int blockCode)
            throws InvalidExportFileException, NoActiveElementException, PersistenceException;

    long exportPredkladatelP204Csv( OutputStream data,  Long predkladatelId,
                                    String dateFrom, String dateTo, int blockCode)
            throws  InvalidExportFileException, NoActiveElementException, PersistenceException;

    long exportPredkladatelP204Xls(OutputStream data,  Long predkladatelId,
                                   String dateFrom, String dateTo, int blockCode)
            throws InvalidExportFileException, NoActiveElementException, PersistenceException;


    /**
     * Searches by free query within the given campaign code.
     */
    List searchPredkladatel(String query, String kampanCode, Long predkladatelId) throws PersistenceException;

}
