/*
 * Persistence exception for a failed create, carrying only a message.
 */
package com.zallelia.core.exceptions;

public class CreatePersistenceException extends PersistenceException
{
    public CreatePersistenceException(String message)
    {
        super(message);
    }
}
