/*
 * Application-wide activity callbacks that count started activities and listen for unauthorized
 * events while the app is in the foreground. When the count goes from 0 to 1, the listener is
 * registered again; an event clears the stored session and starts the login screen. The
 * subscription is disposed when an activity is destroyed while no activity is started.
 * Dependencies come from the app component in the constructor, so that component has to exist
 * before this handler is built.
 */
package com.selbenix.grasshopper.warehouse.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.ui.error.unauthorized.UnauthorizedEventTracker;
import com.selbenix.grasshopper.warehouse.ui.login.LoginActivity;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    @Inject
    Context context;

    @Inject
    UserInternalStorage userStorage;

    @Inject
    UnauthorizedEventTracker unauthorizedTracker;

    /**
     * Counts activities between onStart and onStop and is kept atomic so increments and reads stay
     * consistent; example: start A (1), start B (2), stop A (1), stop B (0).
     */
    private AtomicInteger foregroundActivities = new AtomicInteger(0);
    private Disposable unauthorizedSubscription;

    public ActivityLifecycleHandler() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        int currentForegroundActivities = foregroundActivities.incrementAndGet();

        if (currentForegroundActivities == 1) {
            //App just entered foreground
            registerLogoutEvent();
        }
        Timber.d("onActivityStarted " + activity.getClass().getSimpleName() + " count of activities = " + currentForegroundActivities);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int currentForegroundActivities = foregroundActivities.decrementAndGet();
        Timber.d("onActivityStopped " + activity.getClass().getSimpleName() + " count of activities = " + currentForegroundActivities);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Disposes only when nothing is started, for example after the last activity stops and is
        // then destroyed. The field keeps the disposed object, so a later registerLogoutEvent
        // disposes it again, which Rx treats as a no-op.
        if (foregroundActivities.intValue() == 0 && unauthorizedSubscription != null) {
            unauthorizedSubscription.dispose();
        }
    }

    private void registerLogoutEvent() {
        // A subscription left from an earlier foreground, when no activity was destroyed while in
        // the background, is disposed first, so one event opens login once.
        if (unauthorizedSubscription != null) {
            unauthorizedSubscription.dispose();
        }
        unauthorizedSubscription = unauthorizedTracker.register(
                event -> {
                    userStorage.clearSession();
                    LoginActivity.start(context);
                }
        );
    }

}
