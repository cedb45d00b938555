package com.zallelia.isp.exception;

/**
 * Exception that is thrown when certain record or attribute is not valid.
 * <p/>
 * <p/>
 */
public class ISPValidatorException extends RuntimeException {
  
    private String errorCode;
    /**
     * This field hides Throwable's message. getMessage returns it instead of the Validation failed
     * text passed to super.
     */
    private String message;

    /**
     * Validation failed for normal record or record attribute.
     *
     * @param errorCode error code
     */
    public ISPValidatorException(String errorCode) {
        // This form leaves message null, so getMessage returns null and the code is reachable only
        // through getErrorCode.
        super("Validation failed : " + errorCode);
        this.errorCode = errorCode;
    }
  
    /**
     * Represents validation error of file header.
     *
     * @param errorCode error code
     * @param message   header parts
     */
    public ISPValidatorException(String errorCode, String message) {
        super("Validation failed : " + errorCode);
        this.message = message;
        this.errorCode = errorCode;
    }
    /**
     * Gets errorCode.
     *
     * @return error code
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Gets detail message
     *
     * @return detail message, may be null
     */
    public String getMessage() {
        return message;
    }
}
