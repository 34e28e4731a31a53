/*
 * Carries a server error message in an object whose message can only be read.
 */
package com.selbenix.grasshopper.warehouse.data.api.error;

public class ServerErrorEvent {
    private String message;

    public ServerErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
