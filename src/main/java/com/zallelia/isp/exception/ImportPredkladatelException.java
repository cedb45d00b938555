/*
 * Signals a failed import, using the given error text as the message and also keeping it for
 * getImportPredkladatelInfo.
 */
package com.zallelia.isp.exception;

/**
 * Exception thrown when import of predkladatel fails.
 * <p/>
 * <p/>
 */
public class ImportPredkladatelException extends BackendLogicException {
    private String errorInfo;
    
    /**
     * This form keeps no info, so getImportPredkladatelInfo returns null.
     */
    public ImportPredkladatelException() {
        super("errorInfo : <unknown>");
    }

    public ImportPredkladatelException(String errorInfo) {
        super(errorInfo);
        this.errorInfo = errorInfo;
    }

    public String getImportPredkladatelInfo() {
        return errorInfo;
    }

}
