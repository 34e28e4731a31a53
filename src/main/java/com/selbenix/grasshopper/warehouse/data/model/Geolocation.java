/*
 * Geolocation holds one timestamped position and is sent as the request body of trackGeolocation,
 * with its Coords nested inside. timestamp is kept as a String, so no date conversion happens
 * here.
 */
package com.selbenix.grasshopper.warehouse.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.PaperParcel;

@PaperParcel
public class Geolocation implements Parcelable {
    private String timestamp;
    private Coords coords;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Coords getCoords() {
        return coords;
    }

    public void setCoords(Coords coords) {
        this.coords = coords;
    }

    public static final Creator<Geolocation> CREATOR = PaperParcelGeolocation.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelGeolocation.writeToParcel(this, dest, flags);
    }
}
