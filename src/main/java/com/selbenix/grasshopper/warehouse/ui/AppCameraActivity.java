/*
 * Camera screen that reports CameraActivity errors to the app's EventLogger.
 */
package com.selbenix.grasshopper.warehouse.ui;

import android.os.Bundle;

import com.selbenix.grasshoper.core.camera.CameraActivity;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.logger.EventLogger;

import javax.inject.Inject;

public class AppCameraActivity extends CameraActivity {

    @Inject EventLogger eventLogger;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }

    @Override
    protected void logError(String message, Throwable... e) {
        // With a throwable, the first one is logged under the "camera_error" tag and any others
        // are dropped; with none, the message is wrapped in a RuntimeException. eventLogger is set
        // only after super.onCreate returns.
        if (e != null && e.length > 0) {
            eventLogger.e("camera_error", message, e[0]);
        } else {
            eventLogger.e(new RuntimeException(message));
        }
    }
}
