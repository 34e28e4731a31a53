/*
 * Wraps RxLocation, built from the injected Context, to stream location updates, check whether
 * location is available and read the last known location. getLastKnownLocation runs the
 * availability check first, so callers see LocationDisabledException before any last-location
 * lookup.
 */
package com.selbenix.grasshopper.warehouse.service;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.selbenix.grasshopper.warehouse.data.exception.LastLocationNotFoundException;
import com.selbenix.grasshopper.warehouse.data.exception.LocationDisabledException;
import com.patloew.rxlocation.RxLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationProvider {

    private final RxLocation provider;

    @Inject
    LocationProvider(final Context context) {
        provider = new RxLocation(context);
    }

    public Observable<Location> updateLocation(long updatePeriodMs){
        // Balanced power accuracy, with updatePeriodMs as the requested update interval in
        // milliseconds.
        final LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(updatePeriodMs);
        return provider.location().updates(request);
    }

    public Completable isLocationAvailable(){
        // A false availability result becomes LocationDisabledException; true completes.
        return provider.location().isLocationAvailable()
                .flatMapCompletable(b -> b ? Completable.complete() : Completable.error(new LocationDisabledException("Location is not available")));
    }

    public Single<Location> getLastKnownLocation() {
        // lastLocation is a Maybe; toSingle turns an empty result into NoSuchElementException,
        // which is mapped to LastLocationNotFoundException, while other errors pass through
        // unchanged.
        return isLocationAvailable().andThen(provider.location().lastLocation().toSingle().onErrorResumeNext(error -> {
            if (error instanceof NoSuchElementException) {
                return Single.error(new LastLocationNotFoundException("Location is not tracked yet", error));
            } else {
                return Single.error(error);
            }
        }));
    }

}
