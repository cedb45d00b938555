/*
 * Declares the operations over a set of code lists and a tariff table. Most lists share one shape:
 * import and update read an InputStream in a default or Csv form, and export writes to an
 * OutputStream in the same two forms. For each list, a getter returns the entries as a List and
 * boolean find methods test given codes. Tariffs add numeric lookups and maxima, keyed by ISP type
 * and the AA0127 to AA0130 values.
 */
package com.zallelia.isp.backend;

import com.zallelia.isp.exception.InvalidExportFileException;
import com.zallelia.isp.exception.InvalidImportFileException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public interface ICiselnikManager {

    /**
     * Every import and update declares only InvalidImportFileException. The stream format is
     * picked by which method is called, not by an argument.
     */
    void importPravniFormySubjektu(InputStream data) throws InvalidImportFileException;

    void importPravniFormySubjektuCsv(InputStream data) throws InvalidImportFileException;

    void updatePravniFormySubjektu(InputStream data) throws InvalidImportFileException;

    void updatePravniFormySubjektuCsv(InputStream data) throws InvalidImportFileException;

    void importZamestnani(InputStream data) throws InvalidImportFileException;

    void importZamestnaniCsv(InputStream data) throws InvalidImportFileException;

    /**
     * CZNACE has only this import and findCodeCZNACE here: no Csv import, update, getter or
     * export.
     */
    void importCZNACE(InputStream data) throws InvalidImportFileException;

    void updateZamestnani(InputStream data) throws InvalidImportFileException;

    void updateZamestnaniCsv(InputStream data) throws InvalidImportFileException;

    void importKodStatu(InputStream data) throws InvalidImportFileException;

    void importKodStatuCsv(InputStream data) throws InvalidImportFileException;

    void updateKodStatu(InputStream data) throws InvalidImportFileException;

    void updateKodStatuCsv(InputStream data) throws InvalidImportFileException;

    void importKodPostaveniVZamestnani(InputStream data) throws InvalidImportFileException;

    void importKodPostaveniVZamestnaniCsv(InputStream data) throws InvalidImportFileException;

    void updateKodPostaveniVZamestnani(InputStream data) throws InvalidImportFileException;

    void updateKodPostaveniVZamestnaniCsv(InputStream data) throws InvalidImportFileException;

    void importKodNUTS(InputStream data) throws InvalidImportFileException;

    void importKodNUTSCsv(InputStream data) throws InvalidImportFileException;

    void updateKodNUTS(InputStream data) throws InvalidImportFileException;

    void updateKodNUTSCsv(InputStream data) throws InvalidImportFileException;

    void importKodStupneNejvyssihoDosazenoVzdelani(InputStream data) throws InvalidImportFileException;

    void importKodStupneNejvyssihoDosazenoVzdelaniCsv(InputStream data) throws InvalidImportFileException;

    void updateKodStupneNejvyssihoDosazenoVzdelani(InputStream data) throws InvalidImportFileException;

    void updateKodStupneNejvyssihoDosazenoVzdelaniCsv(InputStream data) throws InvalidImportFileException;

    /**
     * Plain exports declare no checked exception, while each Csv export declares
     * InvalidExportFileException; the same split holds for every list.
     */
    void exportZamestnani(OutputStream data);

    void exportZamestnaniCsv(OutputStream data) throws InvalidExportFileException;

    /**
     * Checks whether the <b>zamestnani</b> table contains the given code
     * for the given ISP type.
     * @param code
     * @param ispType
     */
    boolean findZamestnani(String code, int ispType);

    /**
     * Getters return a raw List; the element type is not fixed by the signature.
     */
    List getZamestnani();

    List getKodStatu();

    void exportKodStatu(OutputStream data);

    void exportKodStatuCsv(OutputStream data) throws InvalidExportFileException;

    /**
     * Takes only the code, with no ISP type, unlike findZamestnani.
     */
    boolean findKodStatu(String code);

    List getKodPostaveniVZamestnani();

    void exportKodPostaveniVZamestnani(OutputStream data);

    void exportKodPostaveniVZamestnaniCsv(OutputStream data) throws InvalidExportFileException;

    boolean findKodPostaveniVZamestnani(String code);

    /**
     * Overload that also restricts the check to the given ISP type.
     */
    boolean findKodPostaveniVZamestnani(String code, int ispType);

    boolean findCodeCZNACE(String code);

    List getKodNUTS();

    void exportKodNUTS(OutputStream data);

    void exportKodNUTSCsv(OutputStream data) throws InvalidExportFileException;

    boolean findKodNUTS(String code);

    List getKodStupneNejvyssihoDosazenoVzdelani();

    void exportKodStupneNejvyssihoDosazenoVzdelani(OutputStream data);

    void exportKodStupneNejvyssihoDosazenoVzdelaniCsv(OutputStream data) throws InvalidExportFileException;

    /**
     * Unlike the other code checks, this one takes a char instead of a String.
     */
    boolean findKodStupneNejvyssihoDosazenoVzdelani(char code);

    List getPravniFormySubjektu();

    void exportPravniFormySubjektu(OutputStream data);

    void exportPravniFormySubjektuCsv(OutputStream data) throws InvalidExportFileException;

    /**
     * The one-argument form omits isPredkladatel; which value it implies is left to the
     * implementation.
     */
    boolean findPravniFormaSubjektu(String code);

    /**
     * Overload that adds the isPredkladatel flag to the check.
     */
    boolean findPravniFormaSubjektu(String code, boolean isPredkladatel);

    void importTarifs(InputStream data) throws InvalidImportFileException;

    void importTarifsCsv(InputStream data) throws InvalidImportFileException;

    void exportTarifs(OutputStream data);

    void exportTarifsCsv(OutputStream data) throws InvalidExportFileException;

    /**
     * Tariff lookups take AA0127, AA0128 and AA0129 along with the ISP type; findTarif also takes
     * the amount AA0138.
     */
    boolean findTarif(String ispType, short aa0127, short aa0128, short aa0129, long aa0138);

    /**
     * Tariff methods take ispType as a String, whereas findZamestnani and
     * findKodPostaveniVZamestnani take it as an int. All AA arguments are shorts, so a misordered
     * call between this overload and the five-argument one still compiles.
     */
    long getTarif(String ispType, short aa0127, short aa0128, short aa0129);

    /**
     * Tariff of the table chosen for AA0130; the arguments follow AA0130 in the order
     * AA0127, AA0128, AA0129.
     */
    long getTarif(String ispType, short aa0130, short aa0127, short aa0128, short aa0129);

    /**
     * Each of these three methods returns a short for the given ISP type.
     */
    short findMaxAA0129(String ispType);

    /**
     * Each maximum is returned as a short, the same type the lookups take, so it can be passed
     * straight back as an argument.
     */
    short findMaxAA0128(String ispType);

    short findMaxAA0127(String ispType);

    /**
     * Maxima of the table chosen for AA0130.
     */
    short findMaxAA0129(String ispType, short aa0130);

    /**
     * In these overloads aa0130 comes second, right after ispType.
     */
    short findMaxAA0128(String ispType, short aa0130);

    short findMaxAA0127(String ispType, short aa0130);

    /**
     * Highest AA0128 under the given AA0127 and AA0129.
     */
    short findMaxAA0128(String ispType, short aa0130, short aa0127, short aa0129);

    List getTarifItems();

    void updateTarifs(InputStream data) throws InvalidImportFileException;

    /**
     * Named updateTarifCsv in the singular, unlike updateTarifs and importTarifsCsv.
     */
    void updateTarifCsv(InputStream data) throws InvalidImportFileException;

}
