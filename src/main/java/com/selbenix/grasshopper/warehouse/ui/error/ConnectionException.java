/*
 * An IllegalStateException subtype that carries both a message and an underlying cause.
 */
package com.selbenix.grasshopper.warehouse.ui.error;

public class ConnectionException extends IllegalStateException {

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
