/*
 * Parses date strings by trying a fixed list of patterns in order, optionally moving the result to
 * midnight of the following day, and formats dates with a day-month-year-time pattern.
 */
package com.zallelia.isp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Order matters: 5.1.2024 fails "d.M yyyy" at the second dot and then matches "d.M.yyyy".
     */
    private static String[] supportedDateFormats = { "d.M yyyy", "d.M.yyyy", "yyyyMMdd" };
    private static String DATETIME_FORMAT = "d. M yyyy HH:mm";

    public DateUtil() {}

    public static String formatDateTime(Date date) {
        String result = null;
        if (date != null) {
            // Created per call because SimpleDateFormat is not thread-safe; a null date yields
            // null.
            SimpleDateFormat sdf = new SimpleDateFormat(DATETIME_FORMAT);
            result = sdf.format(date);
        }
        return result;
    }

    public static Date getDate(String value) throws InvalidDateFormatException {
        return getDate(value, false);
    }

    /**
     * Used for validation only; blank input passes and unrecognised input throws.
     */
    public static void checkDate(String value) throws InvalidDateFormatException {
        getDate(value);
    }

    public static Date getDate(String value, boolean exclusive)
            throws InvalidDateFormatException {
        // Null or blank input yields null rather than an exception.
        if (value != null && value.trim().length() != 0) {
            for (int i = 0; i < supportedDateFormats.length; i++) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(supportedDateFormats[i]);
                    // Strict mode rejects values such as 32.1.2024 instead of rolling them into
                    // the next month.
                    sdf.setLenient(false);
                    Date date = sdf.parse(value);
                    if (exclusive) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        // For example, 5.1.2024 becomes 6.1.2024 00:00:00.000.
                        cal.add(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.HOUR_OF_DAY, 0);
                        cal.set(Calendar.MINUTE, 0);
                        cal.set(Calendar.SECOND, 0);
                        cal.set(Calendar.MILLISECOND, 0);
                        date = cal.getTime();
                    }
                    return date;
                } catch (ParseException e) {
                    // IGNORE
                }
            }
            // Reached only when every pattern failed.
            throw new InvalidDateFormatException(value);
        }
        return null;
    }

}
