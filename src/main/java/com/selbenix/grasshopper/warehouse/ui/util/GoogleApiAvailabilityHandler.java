/*
 * Keeps an activity working with Play services: it checks availability on resume, reacts to
 * connection errors, and shows a resolution screen, a settings prompt or the standard error
 * dialog. One flag, resolvingError, is shared by every path so that only one resolution is open at
 * a time. The flag is set when a dialog or resolution starts; an activity result, a dialog cancel
 * or a failed intent clears it, and it is saved in the instance state. The owning activity must
 * forward onResume, onActivityResult and onSaveInstanceState for the flag to stay correct.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.selbenix.grasshopper.warehouse.R;
import com.patloew.rxlocation.GoogleApiConnectionException;

import timber.log.Timber;

import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static com.selbenix.grasshopper.warehouse.ui.util.Constants.REQUEST_RESOLVE_ERROR;

/**
 * Handles common Google Api Availability errors.
 *
 */
public final class GoogleApiAvailabilityHandler implements DialogInterface.OnCancelListener {

    private static final String STATE_RESOLVING_ERROR = "resolving_error";

    private final AppCompatActivity context;

    /**
     * True while a resolution or error dialog is showing, which stops onResume and
     * onGoogleApiError from opening another one.
     */
    private boolean resolvingError = false;

    public GoogleApiAvailabilityHandler(AppCompatActivity context,
                                        @Nullable Bundle savedInstanceState) {
        this.context = context;
        if (savedInstanceState != null) {
            // Restoring the flag keeps a dialog that survived recreation from being shown a second
            // time.
            resolvingError = savedInstanceState.getBoolean(STATE_RESOLVING_ERROR, false);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_RESOLVING_ERROR, resolvingError);
    }

    /**
     * @return true if the activity result code is handled and resolved
     */
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Runnable success) {
        // Any result for this request code ends the resolution, even a cancel, and is reported as
        // handled; success runs only on RESULT_OK.
        if (requestCode == REQUEST_RESOLVE_ERROR) {
            resolvingError = false;
            if (resultCode == RESULT_OK) {
                if (success != null) {
                    success.run();
                }
            }
            return true;
        }
        return false;
    }

    public void onResume() {
        if (!resolvingError) {
            int availability =
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (availability != ConnectionResult.SUCCESS) {
                resolveGoogleApiError(availability);
            }
        }
    }

    /**
     * @return true if the error was handled
     */
    public boolean onGoogleApiError(GoogleApiConnectionException e, Runnable retryRunnable) {
        ConnectionResult result = e.getConnectionResult();
        // Returning false tells the caller that this error was not handled, because another
        // resolution is already open.
        if (resolvingError) {
            return false;  // Already attempting to resolve an error.
        } else if (result.hasResolution()) {
            try {
                resolvingError = true;
                result.startResolutionForResult(context, REQUEST_RESOLVE_ERROR);
            } catch (IntentSender.SendIntentException sendException) {
                // There was an error with the resolution intent. Try again, no longer resolving.
                Timber.e(sendException);
                resolvingError = false;
                // The retry runs right after the failed intent with the flag already cleared, so a
                // further error can start a new resolution.
                retryRunnable.run();
            }
        } else {
            resolveGoogleApiError(result.getErrorCode());
        }
        return true;
    }

    private void resolveGoogleApiError(int errorCode) {
        if (errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            PackageManager pm = context.getPackageManager();
            try {
                // When Play services is installed but disabled, an update dialog would not help.
                // The user is sent to its app settings screen instead, the standard dialog is
                // skipped, and the flag is not set on this path.
                int state = pm.getApplicationEnabledSetting("com.google.android.gms");
                if (state != COMPONENT_ENABLED_STATE_ENABLED
                        && state != COMPONENT_ENABLED_STATE_DEFAULT) {

                    new AlertDialog.Builder(context)
                            .setMessage(R.string.enable_play_services_and_try_again)
                            .setPositiveButton(R.string.settings, new OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", "com.google.android.gms", null));
                                    context.startActivity(intent);
                                }
                            }).show();

                    return;
                }
            } catch (IllegalArgumentException e) {
                // If the package is not installed we resolve the issue in the code bellow
            }
        }
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        availability.showErrorDialogFragment(context,
                errorCode,
                REQUEST_RESOLVE_ERROR,
                this);

        // Set after the dialog is shown. The dialog's cancel listener is this handler, so
        // dismissing it clears the flag through onCancel.
        resolvingError = true;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        resolvingError = false;
    }
}
