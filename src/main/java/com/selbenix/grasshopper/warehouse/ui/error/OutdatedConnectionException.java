/*
 * Unchecked exception that carries only a message, with no cause attached.
 */
package com.selbenix.grasshopper.warehouse.ui.error;

public class OutdatedConnectionException extends RuntimeException {

    public OutdatedConnectionException(String message) {
        super(message);
    }
}
