/*
 * Checked exception for backend logic errors; the wrapping constructors append the cause's text to
 * the message rather than chaining the cause.
 */
package com.zallelia.core.exceptions;

public class BackendLogicException extends Exception
{
  public BackendLogicException(String message)
  {
    super(message);
  }
  
  public BackendLogicException(String message, Exception e)
  {
    super(message + '.' + e);
  }
  
  public BackendLogicException(Exception e)
  {
    super("" + e);
  }
}
