/*
 * Checked exception with no message, cause or fields, so callers must catch or declare it.
 */
package com.selbenix.grasshopper.warehouse.data.exception;

public class CompanyNotExistException extends Exception {
}
