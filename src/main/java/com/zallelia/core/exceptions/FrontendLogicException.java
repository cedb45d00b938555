/*
 * Checked exception for frontend logic errors; a wrapped exception survives only as text appended
 * to the message.
 */
package com.zallelia.core.exceptions;

public class FrontendLogicException extends Exception
{
  public FrontendLogicException(String message)
  {
    super(message);
  }

  public FrontendLogicException(String message, Exception e)
  {
    super(message+'.'+e);
  }

  public FrontendLogicException(Exception e)
  {
    super(""+e);
  }
  
}
