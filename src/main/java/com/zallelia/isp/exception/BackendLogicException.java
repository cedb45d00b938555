package com.zallelia.isp.exception;

/**
 * Exception thrown when business logic validation fails.
 * <p/>
 * Can hold following objects:
 * <ul>
 * <li>message</li>
 * <li>optional cause</li>
 * </ul>
 * <p/>
 */
public class BackendLogicException extends Exception {
    /**
     *
     * @param message exception message
     * @param ex cause
     */
    public BackendLogicException(String message, Throwable ex) {
        // This is a checked exception, so callers and every subclass here must declare it or catch
        // it.
        super(message, ex);
    }
    /**
     *
     * @param message exception message
     */
    public BackendLogicException(String message) {
        super(message);
    }
}
