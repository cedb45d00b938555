package com.zallelia.isp.exception;

/**
 * Exception thrown when data cannot be read or stored.
 * <p/>
 * <p/>
 */
public class PersistenceException extends Exception {

    /**
     * @param message exception message
     * @param ex cause
     */
    public PersistenceException(String message, Throwable ex) {
        super(message, ex);
    }

    /**
     * @param message exception message
     */
    public PersistenceException(String message) {
        super(message);
    }
}
