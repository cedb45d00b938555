/*
 * Checked failure about an import file, its message prefixed with the class name.
 */
package com.zallelia.isp.exception;

public class InvalidImportFileException extends BackendLogicException {


  public InvalidImportFileException(String message) {
    super("InvalidImportFileException : " + message);
  }

}
