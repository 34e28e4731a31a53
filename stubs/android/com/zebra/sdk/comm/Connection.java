// Stand-in for the Zebra printer SDK: a link to a printer that is opened before use and closed after.
package com.zebra.sdk.comm;

public interface Connection {

    void open() throws ConnectionException;

    void close() throws ConnectionException;

    boolean isConnected();
}
