// Stand-in for Google Play services' GoogleApiAvailability: nothing here depends on Play services, so they are always available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * Shows the error code in a plain dialog; cancelling it calls cancelListener.
     */
    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode,
                                           DialogInterface.OnCancelListener cancelListener) {
        new AlertDialog.Builder(activity)
                .setMessage("Google API error " + errorCode)
                .setOnCancelListener(cancelListener)
                .show();
        return true;
    }
}
