package com.zallelia.isp.util;

import com.zallelia.isp.exception.ISPValidatorException;
import com.zallelia.isp.validator.Messages;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * tohle je utrilita pro prevod mezi formaty dat. Ruzne parsovaci nebo zpatecni
 * funkce jsou pro javu slozite, tak jsem to dal sem,aby to bylo vsechno na jednom
 * miste
 */
public class ISPTypeConverter {

    private static Logger LOG = Logger.getLogger(ISPTypeConverter.class);

    private ISPTypeConverter() {
    }

    /**
     * Prevod na datum. Datum je ve tvaru yyyyMMdd. Pokud nebude
     * datum v tomto formatu, pak dojde ke vyvolani exception
     * @param value hodnota k prevodu
     * @return hodnota daneho typu nebo vyvolana vyjimka
     */
    public static Date toDate(String value) {
        try {
            return getDF().parse(value);
        } catch (Exception e) {
            throw new ISPValidatorException("ES125",
                    Messages.getString("ISPTypeConverter.5")); //$NON-NLS-1$
        }
    }

    /**
     * Creates a new formatter on every call, because SimpleDateFormat is not thread-safe and these
     * methods are static.
     */
    private static SimpleDateFormat getDF() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        // Parsing is strict, so a month of 13 or a day of 32 is rejected instead of rolling over.
        // parse(String) still ignores any characters after a valid value.
        df.setLenient(false);
        return df;
    }

    private static SimpleDateFormat getTF() {
        SimpleDateFormat tf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        tf.setLenient(false);
        return tf;
    }

    /**
     * Prevod na cislo. Jedna se o celociselnou hodnotu. Pokud bude uvedena
     * s nebo desetinnou zarzku, tak se neresi. Pokud bude hodnota neplatna,
     * pak dochazi k vyvolani vyjimky
     * @param value hodnota k prevodu
     * @return hodnota daneho typu nebo vyvolana vyjimka
     */
    public static long toLong(String value) {
        long result = 0;
        try {
            // Blank text, decimals, out-of-range values and null all fail parseLong and become
            // ES100. A leading sign is accepted, and "12.0" fails.
            result = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ISPValidatorException("ES100",
                    Messages.getString("ISPTypeConverter.1")); //$NON-NLS-1$
        }
        return result;
    }

    /**
     * Prevod na cislo. Jedna se o celociselnou hodnotu. Pokud bude uvedena
     * s nebo desetinnou zarzku, tak se neresi. Pokud bude hodnota neplatna,
     * pak dochazi k vyvolani vyjimky
     * @param value hodnota k prevodu
     * @return hodnota daneho typu nebo vyvolana vyjimka
     */
    public static int toInt(String value) {
        int result = 0;
        try {
            result = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ISPValidatorException("ES100",
                    Messages.getString("ISPTypeConverter.1")); //$NON-NLS-1$
        }
        return result;
    }

    /**
     * Prevod na cislo. Jedna se o celociselnou hodnotu. Pokud bude uvedena
     * s nebo desetinnou zarzku, tak se neresi. Pokud bude hodnota neplatna,
     * pak dochazi k vyvolani vyjimky
     * @param value hodnota k prevodu
     * @return hodnota daneho typu nebo vyvolana vyjimka
     */
    public static short toShort(String value) {
        short result = 0;
        try {
            // The short range is -32768 to 32767, so "40000" raises ES100.
            result = Short.parseShort(value);
        } catch (NumberFormatException e) {
            throw new ISPValidatorException("ES100",
                    Messages.getString("ISPTypeConverter.1")); //$NON-NLS-1$
        }
        return result;
    }

    public static double toDouble(String value) {
        double result = 0;
        // A comma decimal, such as "3,14", ",5" or a lone ",", gets its own code ES104 before
        // parsing is tried. Only digits around a single comma match this check. Other text goes to
        // Double.parseDouble, which also accepts forms like "1e3" or "NaN". The value must not be
        // null.
        if (value.matches("^\\d*,\\d*$")) {
            throw new ISPValidatorException(
                    "ES104", Messages.getString("ISPTypeConverter.2"));
        }
        try {
            result = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ISPValidatorException("ES100",
                    Messages.getString("ISPTypeConverter.3"));
        }
        return result;
    }

    public static char toChar(String value) {        
        // Null, empty or longer input raises ES129; exactly one character is required.
        if (value == null || value.length() != 1) {            
            throw new ISPValidatorException(
                    "ES129",
                    Messages.getString("ISPTypeConverter.4"));
        }
        return value.charAt(0);
    }

    /**
     * Prevod na cas. Cas je ve tvaru yyyy-MM-dd'T'HH:mm:ss. Pokud nebude
     * cas v tomto formatu, pak dojde ke vyvolani exception
     * @param vytvoreno hodnota k prevodu
     * @return hodnota daneho typu nebo vyvolana vyjimka
     */
    public static Date toTime(String vytvoreno) {
        try {
            return getTF().parse(vytvoreno);
        } catch (ParseException e) {
            throw new ISPValidatorException("ES108", Messages.getString("ISPTypeConverter.6"));
        }
    }

    /**
     * prevede cas na pozadovanou retezcovou reprezentaci.
     * @param time cas ktery se ma prevest
     * @return retezcova reprezentace casu
     */
    public static String timeToString(Date time) {
        // Uses the same pattern as toTime, so the result parses back. Milliseconds are dropped.
        return getTF().format(time);
    }

    /**
     * prevede datum na pozadovanou retezcovou reprezentaci.
     * @param date datum ktere se ma prevest
     * @return retezcova reprezentace data
     */
    public static String dateToString(Date date) {
        // Uses the same pattern as toDate, so the result parses back. The time of day is dropped.
        return getDF().format(date);
    }

}
