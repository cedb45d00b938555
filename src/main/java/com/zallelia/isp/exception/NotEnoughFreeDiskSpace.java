package com.zallelia.isp.exception;

/**
 * Exception thrown when there is not enough free disk space.
 * <p/>
 * <p/>
 */
public class NotEnoughFreeDiskSpace extends PersistenceException {

    /**
     * Because this extends PersistenceException, handlers for that type also catch it.
     */
    public NotEnoughFreeDiskSpace(String message, Throwable ex) {
        super(message, ex);
    }

    public NotEnoughFreeDiskSpace(String message) {
        super(message);
    }

}
