/*
 * Signals a duplicate element, keeping its description both in the message and as a separate
 * readable value.
 */
package com.zallelia.isp.exception;

/**
 * Exception thrown when duplicate objects os created.
 * <p/>
 * <p/>
 */
public class DuplicateElementException extends BackendLogicException {
    private String dupliacateInfo;
    
    public DuplicateElementException() {
        super("Duplicate element : <unknown>");
    }

    public DuplicateElementException(String duplicateInfo) {
        super("Duplicate element : " + duplicateInfo);
        // The no-argument constructor leaves this unset, so the getter then returns null.
        dupliacateInfo = duplicateInfo;
    }

    public String getDupliacateInfo() {
        return dupliacateInfo;
    }

}
