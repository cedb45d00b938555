package com.zallelia.isp.exception;

/**
 * Exception thrown when an operation on the file system fails.
 * <p/>
 * <p/>
 */
public class FileSystemException extends Exception {

    /**
     * @param message exception message
     */
    public FileSystemException(String message) {
        super(message);
    }
}
