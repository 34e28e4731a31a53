/*
 * Unchecked exception that only forwards a message, with an optional cause, to RuntimeException,
 * so throwers need not declare it.
 */
package com.selbenix.grasshopper.warehouse.data.exception;

public class LastLocationNotFoundException
    extends RuntimeException {
  public LastLocationNotFoundException(String message) {
    super(message);
  }

  public LastLocationNotFoundException(String message, Throwable cause) {
    super(message, cause);
  }
}
