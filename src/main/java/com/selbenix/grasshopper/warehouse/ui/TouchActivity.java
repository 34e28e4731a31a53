/*
 * Base activity that tells the App object about user activity on every dispatched touch event and
 * on every back press, then lets normal handling continue.
 */
package com.selbenix.grasshopper.warehouse.ui;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.selbenix.grasshopper.warehouse.App;

public abstract class TouchActivity extends AppCompatActivity {

    private App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (App) getApplicationContext();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reported before super, so the activity is recorded even when a child view consumes the
        // event.
        app.onUserActivity();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        app.onUserActivity();
    }
}
