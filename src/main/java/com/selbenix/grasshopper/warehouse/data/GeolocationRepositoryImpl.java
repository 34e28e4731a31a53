/*
 * Builds one Geolocation request from a single fix and returns the API call as a Completable: the
 * fix's values go into a Coords, which is wrapped with a timestamp and sent with the manifest id,
 * the user's token and the two client constants.
 */
package com.selbenix.grasshopper.warehouse.data;

import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.model.Coords;
import com.selbenix.grasshopper.warehouse.data.model.Geolocation;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.ui.util.DateUtil;

import io.reactivex.Completable;

import java.util.Date;

/**
 * Sends each reading straight to the API, stamped with the time it is sent. Nothing is kept
 * locally, so a reading that fails to send is lost.
 */
public class GeolocationRepositoryImpl implements GeolocationRepository {

    /**
     * Passed to trackGeolocation next to the user token.
     */
    private static final String DELUXE_CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_KEY = "YOUR_CLIENT_KEY";

    private final DeliverightApiEngine deliverightApiEngine;
    private final UserInternalStorage userInternalStorage;

    public GeolocationRepositoryImpl(DeliverightApiEngine deliverightApiEngine,
                                     DeliverightDatabase deliverightDatabase,
                                     UserInternalStorage userInternalStorage) {
        this.deliverightApiEngine = deliverightApiEngine;
        this.userInternalStorage = userInternalStorage;
    }

    @Override
    public Completable track(String manifestId,
                             float speed,
                             float bearing,
                             double altitude,
                             float accuracy,
                             double longitude,
                             double latitude) {
        // The float readings are widened to double, and bearing is stored as the heading.
        Coords coords = new Coords();
        coords.setSpeed((double) speed);
        coords.setHeading(bearing);
        coords.setAltitude(altitude);
        coords.setAccuracy((double) accuracy);
        coords.setLongitude(longitude);
        coords.setLatitude(latitude);

        Geolocation geolocation = new Geolocation();
        // The time and the token are read when track runs, not when the Completable is subscribed,
        // so a delayed subscription sends an older stamp.
        geolocation.setTimestamp(DateUtil.convertGeolocationDate(new Date()));
        geolocation.setCoords(coords);

        // Completes or fails as the API call does; no retry happens here.
        return deliverightApiEngine
                .trackGeolocation(
                        manifestId,
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        geolocation);
    }
}
