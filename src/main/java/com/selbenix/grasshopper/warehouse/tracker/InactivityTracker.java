/*
 * Signs the user out after a week without activity. Each touch compares the time since the
 * previous touch, or since construction, with the timeout. Once the timeout has passed, it clears
 * the stored session and opens the login screen, and every touch then restarts the clock.
 */
package com.selbenix.grasshopper.warehouse.tracker;

import android.content.Context;

import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.ui.login.LoginActivity;

import javax.inject.Inject;

public class InactivityTracker {

    // one week
    private static final int TIME_OUT = 7 * 24 * 60 * 60 * 1000;

    private final Context context;
    private final UserInternalStorage userInternalStorage;

    private long lastActivityTime;

    @Inject
    public InactivityTracker(Context context, UserInternalStorage userInternalStorage) {
        this.context = context;
        this.userInternalStorage = userInternalStorage;
        this.lastActivityTime = System.currentTimeMillis();
    }

    public void touch() {
        final long currentTimestamp = System.currentTimeMillis();
        // The check is strictly greater: a gap of exactly 604,800,000 ms does not sign out, and
        // one more millisecond does.
        if (currentTimestamp - lastActivityTime > TIME_OUT) {
            userInternalStorage.clearSession();
            LoginActivity.start(context);
        }
        lastActivityTime = System.currentTimeMillis();
    }

}
