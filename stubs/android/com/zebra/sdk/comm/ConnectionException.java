// Stand-in for the Zebra printer SDK: a failure to reach the printer.
package com.zebra.sdk.comm;

public class ConnectionException extends Exception {

    public ConnectionException(String message) {
        super(message);
    }
}
