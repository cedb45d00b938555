/*
 * Checked failure about an export file, its message prefixed with the class name.
 */
package com.zallelia.isp.exception;

public class InvalidExportFileException extends BackendLogicException {
  
  public InvalidExportFileException(String message) {
    super("InvalidExportFileException : " + message);
  }

}
