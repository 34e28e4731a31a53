// Stand-in for the Zebra printer SDK: hands out a printer for an open connection.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

public class ZebraPrinterFactory {

    public static ZebraPrinter getInstance(Connection connection)
            throws ConnectionException, ZebraPrinterLanguageUnknownException {
        if (!connection.isConnected()) {
            throw new ConnectionException("Connection is not open");
        }
        return new ZebraPrinter(connection);
    }
}
