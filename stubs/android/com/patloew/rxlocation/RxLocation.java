// Stand-in for RxLocation: reactive location, fed from Android's LocationManager instead of Play services.
package com.patloew.rxlocation;

import android.content.Context;
import android.location.LocationManager;

public class RxLocation {

    private final FusedLocation location;

    public RxLocation(Context context) {
        location = new FusedLocation(
                (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE));
    }

    public FusedLocation location() {
        return location;
    }
}
