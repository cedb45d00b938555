/*
 * Persistence exception carrying only a message, separate from java.util's same-named exception.
 */
package com.zallelia.core.exceptions;

public class NoSuchElementException extends PersistenceException
{
  public NoSuchElementException(String message)
  {
    super(message);
  }
}
