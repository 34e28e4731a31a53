/*
 * Checked exception carrying only a message, which callers must catch or declare.
 */
package com.selbenix.grasshopper.warehouse.data.exception;

public class LocationDisabledException extends Exception {

  public LocationDisabledException(String message) {
    super(message);
  }
}
