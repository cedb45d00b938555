/*
 * Checked exception that carries the rejected date string, which getValue returns.
 */
package com.zallelia.isp.util;

public class InvalidDateFormatException extends Exception {

    String value;

    public InvalidDateFormatException(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
