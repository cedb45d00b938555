/*
 * Checked failure with a fixed message that carries no details about the element.
 */
package com.zallelia.isp.exception;

public class NoActiveElementException extends BackendLogicException {
  public NoActiveElementException() {
    super("NoActiveElementException : <unknown>");
  }
  
}
