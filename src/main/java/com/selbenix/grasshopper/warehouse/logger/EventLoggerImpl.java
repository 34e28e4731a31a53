/*
 * Sends log output to Firebase. d writes a crash-log line that includes the stored username, and a
 * turns a parameter map into an analytics Bundle tagged with that username. Both e methods report
 * a throwable, and the three-argument form writes its line first.
 */
package com.selbenix.grasshopper.warehouse.logger;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventLoggerImpl implements EventLogger {
    
    /**
     * Read on every d and a call, so the username logged is whatever is stored at that moment.
     */
    private final UserInternalStorage userInternalStorage;
    private final FirebaseAnalytics firebaseAnalytics;

    @Inject
    public EventLoggerImpl(UserInternalStorage userInternalStorage, FirebaseAnalytics firebaseAnalytics) {
        this.userInternalStorage = userInternalStorage;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void d(String tag, String message) {
        FirebaseCrash.log(String.format("%s: user: %s, %s", tag, userInternalStorage.username(), message));
    }

    @Override
    public void a(String eventName, Map<String, Object> params) {
        String user = userInternalStorage.username();

        Bundle bundle = new Bundle();
        // Added before the params, so a params entry keyed "user" replaces it; a missing username
        // becomes an empty string here, while d prints it as "null".
        bundle.putString("user", user != null ? user : "");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else {
                // Every other type, including Boolean, Double and null, is stored as its
                // String.valueOf text, so a null value becomes "null".
                bundle.putString(key, String.valueOf(value));
            }
        }

        firebaseAnalytics.logEvent(eventName, bundle);
    }

    @Override
    public void e(Throwable throwable) {
        FirebaseCrash.report(throwable);
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        // The breadcrumb is logged before the throwable is reported.
        d(tag, message);
        e(throwable);
    }
}
