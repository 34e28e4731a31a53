package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import paperparcel.PaperParcel;

@PaperParcel
public class LocationInfo implements Parcelable {
    @SerializedName("_id")
    private String id;
    private String name;
    private boolean enabled;
    @SerializedName("returns_default")
    private boolean returnsDefault;
    private Geolocation geolocation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isReturnsDefault() {
        return returnsDefault;
    }

    public void setReturnsDefault(boolean returnsDefault) {
        this.returnsDefault = returnsDefault;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public static final Creator<LocationInfo> CREATOR = PaperParcelLocationInfo.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelLocationInfo.writeToParcel(this, dest, flags);
    }
}
