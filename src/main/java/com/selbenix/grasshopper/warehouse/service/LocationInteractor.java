/*
 * Singleton that forwards a device location, split into its fields, to GeolocationRepository under
 * a given id.
 */
package com.selbenix.grasshopper.warehouse.service;

import android.location.Location;

import com.selbenix.grasshopper.warehouse.data.GeolocationRepository;

import io.reactivex.Completable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationInteractor {

    private final GeolocationRepository geolocationRepository;

    @Inject
    LocationInteractor(GeolocationRepository geolocationRepository) {
        this.geolocationRepository = geolocationRepository;
    }

    public Completable trackGeolocation(String id, Location location) {
        // Fields go in this order: speed, bearing, altitude, accuracy, then longitude before
        // latitude; location must not be null.
        return geolocationRepository.track(id, location.getSpeed(), location.getBearing(), location.getAltitude(), location.getAccuracy(), location.getLongitude(), location.getLatitude());
    }

}
