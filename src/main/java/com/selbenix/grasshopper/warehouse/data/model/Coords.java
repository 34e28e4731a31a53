/*
 * Coords is a mutable holder of one position fix that Geolocation nests beside a timestamp. It is
 * Parcelable, so it can pass between Android components, and it hands its parcel reading and
 * writing to PaperParcelCoords.
 */
package com.selbenix.grasshopper.warehouse.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.PaperParcel;

@PaperParcel
public class Coords implements Parcelable {
    /**
     * These four fields are boxed, so each reads null when no value was set, whereas the primitive
     * longitude and latitude below read 0.0 instead.
     */
    private Double speed;
    private Float heading;
    private Double accuracy;
    private Double altitude;
    private double longitude;
    private double latitude;

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public Float getHeading() {
        return heading;
    }

    public void setHeading(Float heading) {
        this.heading = heading;
    }

    public Double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Double accuracy) {
        this.accuracy = accuracy;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Android looks up this static field to rebuild a Coords from a Parcel.
     */
    public static final Creator<Coords> CREATOR = PaperParcelCoords.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelCoords.writeToParcel(this, dest, flags);
    }
}
