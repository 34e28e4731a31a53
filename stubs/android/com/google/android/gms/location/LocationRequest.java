// Stand-in for Google Play services' LocationRequest: the wanted interval of location updates.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 1;

    private long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * A LocationManager has no power levels, so the stand-in asks every provider whatever the
     * priority.
     */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
