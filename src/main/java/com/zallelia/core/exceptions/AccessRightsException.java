package com.zallelia.core.exceptions;

/**
 *  Defines requested access rights.
 *  
 */
public class AccessRightsException extends BackendLogicException
{
    /** 
     * Non-specific access which cannot be defined, but requires valid user context.
     */
    public static final int ACC_ANY   = 0;
    
    /**
     * Requested access. 
     */
    private int requestedAccess;

    /**
     *  Returns requested access if known.
     */
    public int getRequestedAccess()
    {
        return requestedAccess;
    }

    /**
     * Constructor (without description)
     * 
     * @param forAccess 
     */
    public AccessRightsException(int forAccess)
    {
        // The access code goes into the message, e.g. ACC_ANY gives "Missing access rights : 0".
        super("Missing access rights : " + forAccess);
        this.requestedAccess = forAccess;
    }


}
