/*
 * Shows, over the given activity, a plain dialog with the not implemented message and an OK button
 * that only dismisses it.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.selbenix.grasshopper.warehouse.R;

public class Dev {

    public static final void notImplemented(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.not_implemented)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
