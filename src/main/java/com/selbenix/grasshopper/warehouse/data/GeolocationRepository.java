package com.selbenix.grasshopper.warehouse.data;

import io.reactivex.Completable;

/**
 * Sends the device location while a manifest is on its way.
 */
public interface GeolocationRepository {
    Completable track(String manifestId,
                      float speed,
                      float bearing,
                      double altitude,
                      float accuracy,
                      double longitude,
                      double latitude);
}
