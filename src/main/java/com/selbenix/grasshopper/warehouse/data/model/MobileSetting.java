/*
 * Gson-mapped settings block holding a location refresh interval and separate driver and warehouse
 * app settings.
 */
package com.selbenix.grasshopper.warehouse.data.model;

import com.google.gson.annotations.SerializedName;

public class MobileSetting {

    /**
     * A primitive int, so a missing JSON key leaves it at 0; no unit is given here.
     */
    @SerializedName("location_refresh_every")
    private int locationRefreshEvery;
    @SerializedName("driver")
    private MobileAppSetting driver;
    @SerializedName("warehouse")
    private MobileAppSetting warehouse;

    public int locationRefreshEvery() {
        return locationRefreshEvery;
    }

    public void setLocationRefreshEvery(int locationRefreshEvery) {
        this.locationRefreshEvery = locationRefreshEvery;
    }

    /**
     * Driver and warehouse have getters only, so they come solely from parsing and stay null when
     * their keys are absent.
     */
    public MobileAppSetting getWarehouse() {
        return warehouse;
    }

    public MobileAppSetting getDriver() {
        return driver;
    }
}
