package com.zallelia.isp.backend.assemblers;

import com.zallelia.isp.parser.ParseError;
import com.zallelia.isp.pojo.ReportPOJO;
import com.zallelia.isp.pojo.ValidationErrorPOJO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Tato trida prebira validacni chyby z formatu kontroly a prevadi je
 * na format POJO kvuli ulozeni v databazi.
 */

public class ValidationErrorAssembler {

    private static final Logger LOG = Logger.getLogger(ValidationErrorAssembler.class);
    
    /**
     * Vytvori POJO objekt za validacni error.
     * 
     * @param pError Validacni chyba podle ParseError
     * @param reportPOJO report jehoz je validacni chyba soucasti.
     * @param warning <code>true</code> pokud je vytvoreny objekt varovani, jinak <code>false</code>
     * @return Novy POJO Objekt reprezentujici tuto chybu
     */
    public static ValidationErrorPOJO create(final ParseError pError, final ReportPOJO reportPOJO,
            final boolean warning) {
        
    	if(LOG.isDebugEnabled()){
            LOG.debug("create(): ...");
        }
        
        ValidationErrorPOJO pojo = new ValidationErrorPOJO();

        pojo.setErrorCode(pError.getErrorCode());
        pojo.setErrorMessage(pError.getErrorMessage());
        pojo.setLine(pError.getLine());
        pojo.setWarning(warning);
        pojo.setExpected(pError.getExpected());
        pojo.setFieldName(pError.getFieldName());
        
        // The value is cut to its first 255 characters. For example, a 300-character value keeps
        // characters 0 to 254. A null value leaves the POJO's value unset.
        if (pError.getValue() != null) {
        	String value = pError.getValue();
        	if (value.length() > 255)
        		pojo.setValue(value.substring(0, 255));
        	else pojo.setValue(value);
        }
        
        pojo.setZamestnanec(pError.getAa0126());
        
        // The employer is cut to 30 characters in the same way. A 45-character string keeps
        // characters 0 to 29, and null leaves the field unset.
        if (pError.getZamestnavatel() != null) {
        	String zamestnavatel = pError.getZamestnavatel();
        	if (zamestnavatel.length() > 30)
        		pojo.setZamestnavatel(zamestnavatel.substring(0, 30));
        	else pojo.setZamestnavatel(zamestnavatel);
        }
        pojo.setReport(reportPOJO);
        return pojo;
    }
    
    /**
     * Metoda je obdobou metody <code>create(ParseError pError, ReportPOJO reportPOJO, boolean warning)</code>
     * pro seznam <code>ParseError</code> objektu.
     * 
     * @param errors vstupni seznam <code>ParseError</code> objektu
     * @param reportPOJO report k nemuz je chybova hlaska prirazena.
     * @param warning <code>true</code> pokud je vytvoreny objekt varovani, jinak <code>false</code>
     * @return seznam <code>ValidationErrorPOJO</code> objektu reprezentujici tyto chyby
     */
    public static List create(final List errors, final ReportPOJO reportPOJO,
            final boolean warning) {
        
        if(LOG.isDebugEnabled()){
            LOG.debug("create(): ...");
        }
        
        List errorsPOJO = new ArrayList();
        
        // The list must not be null. The result has one POJO per ParseError, in input order, all
        // sharing the same warning flag and report.
        Iterator iter = errors.iterator();
        while (iter.hasNext()) {
            ParseError error = (ParseError) iter.next();

            ValidationErrorPOJO pojo = create(error, reportPOJO, warning);
            errorsPOJO.add(pojo);
        }
        
        return errorsPOJO;
    }
    
    /**
     * Metoda prevede List<ValidationErrorPOJO> objektu na List<ParseError> objektu odpovidajici
     * zadanemu vstupnimu seznamu.
     * 
     * @param errors Seznam ValidationErrorPOJO objektu pro export
     * @param copyErrors <code>true</code> v pripade, ze ma metoda kopirovat chyby, <code>false</code> pokud varovani.
     * @return seznam <code>ParseError</code> objektu
     */    
    public static List fullParseErrorList(final List errors, final boolean copyErrors) {
            
    	// Null gives an empty list here, unlike the converters in ReportAssembler, which return
    	// null.
    	if (errors == null)	return new ArrayList();
    
    	ValidationErrorPOJO pojo;
    	List res = new ArrayList();
    	
        for(int i = 0; i < errors.size(); i++) {
            pojo = (ValidationErrorPOJO) errors.get(i);
            
            // Keeps an entry only when its warning flag differs from copyErrors. So true selects
            // errors and false selects warnings.
            if ((pojo.isWarning() && !copyErrors) || (!pojo.isWarning() && copyErrors)) {
                // Values come back as stored, so anything create shortened stays shortened in the
                // ParseError.
                ParseError to = new ParseError (pojo.getLine(), pojo.getErrorCode(), pojo.getErrorMessage(),
                								pojo.getFieldName(), pojo.getZamestnanec(), pojo.getZamestnavatel(), 
                								pojo.getValue(), pojo.getExpected());
                res.add(to);
            }
            
        }
             
    	return res;
    }
    
}
