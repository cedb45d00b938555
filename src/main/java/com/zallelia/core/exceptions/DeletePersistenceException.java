/*
 * Persistence exception for a failed delete, carrying only a message.
 */
package com.zallelia.core.exceptions;

public class DeletePersistenceException extends PersistenceException
{
    public DeletePersistenceException(String message)
    {
        super(message);
    }
}
