// Stand-in for the Zebra printer SDK: printer settings, kept in memory per printer MAC address.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

import java.util.HashMap;
import java.util.Map;

public class SGD {

    private static final Map<String, Map<String, String>> SETTINGS = new HashMap<>();

    public static void SET(String setting, int value, Connection connection) throws ConnectionException {
        SET(setting, String.valueOf(value), connection);
    }

    public static synchronized void SET(String setting, String value, Connection connection)
            throws ConnectionException {
        // Only stored in memory per printer address; the SDK sends the setting to the printer over
        // the connection.
        settingsOf(connection).put(setting, value);
    }

    private static Map<String, String> settingsOf(Connection connection) throws ConnectionException {
        if (!connection.isConnected()) {
            throw new ConnectionException("Connection is not open");
        }
        String printer = ((BluetoothConnection) connection).getMACAddress();
        Map<String, String> settings = SETTINGS.get(printer);
        if (settings == null) {
            settings = new HashMap<>();
            SETTINGS.put(printer, settings);
        }
        return settings;
    }
}
