/*
 * Signals a second active element; any given identifier is appended to the message as text, with
 * null shown as the word null.
 */
package com.zallelia.isp.exception;

public class SecondActiveElementException extends BackendLogicException {
  public SecondActiveElementException() {
    super("SecondActiveElement : <unknown>");
  }

  public SecondActiveElementException(Object cuid) {
    super("SecondActiveElement : " + cuid);
  }
}
