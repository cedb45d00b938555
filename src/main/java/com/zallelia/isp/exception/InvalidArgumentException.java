/*
 * Exception type that carries only a message, handed unchanged to the BackendLogicException
 * constructor.
 */
package com.zallelia.isp.exception;

public class InvalidArgumentException extends BackendLogicException 
{
    public InvalidArgumentException(String msg) 
    {
        super(msg);
    }
}
