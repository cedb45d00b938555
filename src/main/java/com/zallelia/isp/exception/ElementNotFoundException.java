package com.zallelia.isp.exception;

/**
 * Exception thrown when a requested element is not found.
 * <p/>
 * <p/>
 */
public class ElementNotFoundException extends BackendLogicException {

    /**
     * @param message exception message
     */
    public ElementNotFoundException(String message) {
        super(message);
    }
}
