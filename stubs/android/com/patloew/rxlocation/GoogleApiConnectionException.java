// Stand-in for RxLocation's GoogleApiConnectionException: a failed connection, with its ConnectionResult.
package com.patloew.rxlocation;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiConnectionException extends RuntimeException {

    private final ConnectionResult connectionResult;

    public GoogleApiConnectionException(String message, ConnectionResult connectionResult) {
        super(message);
        this.connectionResult = connectionResult;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }
}
