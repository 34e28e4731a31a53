/*
 * Background service that, once started for a manifest, reads the configured refresh interval in
 * minutes and converts it to milliseconds. It then asks LocationProvider for locations at that
 * rate and passes each one, with the manifest id, to LocationInteractor. onCreate injects the
 * three collaborators before any start command uses them. All work lives in one
 * CompositeDisposable, which each start command clears and refills and onDestroy clears.
 */
package com.selbenix.grasshopper.warehouse.tracker;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;
import com.selbenix.grasshopper.warehouse.service.LocationInteractor;
import com.selbenix.grasshopper.warehouse.service.LocationProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class GeolocationService extends Service {

    /**
     * Intent extra key that carries the manifest id from start to onStartCommand.
     */
    private static final String EXTRA_MANIFEST_ID = "manifest_id";

    @Inject LocationProvider locationProvider;
    @Inject LocationInteractor locationInteractor;
    @Inject ConfigInteractor configInteractor;

    private CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        App.getAppComponent().inject(this);
    }

    public static void start(Context context, String manifestId) {
        context.startService(new Intent(context, GeolocationService.class)
                .putExtra(EXTRA_MANIFEST_ID, manifestId));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, GeolocationService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String manifestId = intent.getStringExtra(EXTRA_MANIFEST_ID);
        // A new start command replaces the tracking of the previous one; the last is disposed in
        // onDestroy.
        subscriptions.clear();
        // The success handler runs only when the location stream completes; an error from the
        // config, the provider or the upload ends tracking and is logged.
        subscriptions.add(configInteractor.locationRefreshInMinute()
                        .map(this::convertMinToMillis)
                        .doOnSuccess(ms -> Timber.i("Start tracking location every %d", ms))
                        .flatMapCompletable(
                                refreshTimeMs -> locationProvider.updateLocation(refreshTimeMs)
                                        .flatMapCompletable(location ->
                                                locationInteractor.trackGeolocation(
                                                        manifestId, location)))
                        .subscribe(
                                () -> Timber.i("Location sent at: %s", new Date()),
                                e -> Timber.e(e, "Cannot retrieve device location")));
        // Asks Android to recreate the service after its process is killed and to redeliver this
        // intent, so the manifest id is available again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Timber.i("Stop tracking location");
        subscriptions.clear();
        super.onDestroy();
    }

    private long convertMinToMillis(int minutes) {
        // minutes * 60 is computed as an int, and * 1000L then widens the result to long; 5
        // minutes gives 300,000 ms.
        return minutes * 60 * 1000L;
    }
}
