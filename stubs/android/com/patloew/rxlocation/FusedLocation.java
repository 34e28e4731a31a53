// Stand-in for RxLocation's location API: fixes from the GPS and network providers of Android's LocationManager.
package com.patloew.rxlocation;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public class FusedLocation {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;

    FusedLocation(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * Every provider the device has is asked, whatever the request's priority; updates stop on
     * dispose.
     */
    public Observable<Location> updates(LocationRequest request) {
        return Observable.create(emitter -> {
            final LocationListener listener = emitter::onNext;
            for (String provider : PROVIDERS) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(
                            provider, request.getInterval(), 0f, listener, Looper.getMainLooper());
                }
            }
            emitter.setCancellable(() -> locationManager.removeUpdates(listener));
        });
    }

    public Single<Boolean> isLocationAvailable() {
        return Single.fromCallable(() -> {
            for (String provider : PROVIDERS) {
                // True as soon as the GPS or network provider is enabled. The library instead asks
                // Play services' fused provider whether a location is available.
                if (locationManager.isProviderEnabled(provider)) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The newest last known fix of the providers; empty when none has one.
     */
    public Maybe<Location> lastLocation() {
        return Maybe.fromCallable(() -> {
            Location last = null;
            for (String provider : PROVIDERS) {
                if (!locationManager.getAllProviders().contains(provider)) {
                    continue;
                }
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            return last;
        });
    }
}
