package com.zallelia.isp.exception;

/**
 * Warning raised when a record or attribute is valid but suspicious.
 * <p/>
 * <p/>
 */
public class ISPValidatorWarning extends RuntimeException {

    private String errorCode;

    private String errorMessage;

    /**
     * @param errorCode warning code
     * @param errorMessage warning text
     */
    public ISPValidatorWarning(String errorCode, String errorMessage) {
        super("Validation warning : " + errorCode);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * @return warning code
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @return warning text
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
