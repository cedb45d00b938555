/*
 * Base of the persistence exceptions; the bare-message constructor is protected, so code outside
 * subclasses and this package must wrap a cause.
 */
package com.zallelia.core.exceptions;

public class PersistenceException extends Exception
{
    protected PersistenceException(String message)
    {
        super(message);
    }
    
    public PersistenceException(String message, Exception e)
    {
        super(message+'.'+e);
    }
    
    public PersistenceException(Exception e)
    {
        super(""+e);
    }
}
