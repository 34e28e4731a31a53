// Stand-in for the Zebra printer SDK: a Bluetooth link to the printer with the given MAC address.
package com.zebra.sdk.comm;

public class BluetoothConnection implements Connection {

    private final String macAddress;
    private boolean connected;

    public BluetoothConnection(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMACAddress() {
        return macAddress;
    }

    @Override
    public void open() throws ConnectionException {
        if (macAddress == null || macAddress.isEmpty()) {
            throw new ConnectionException("No printer address");
        }
        connected = true;
    }

    @Override
    public void close() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }
}
