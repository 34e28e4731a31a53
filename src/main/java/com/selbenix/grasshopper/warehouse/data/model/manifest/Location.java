/*
 * One recorded place of a line item: a LocationInfo, a geolocation, a date, a vendor and a numeric
 * status, plus an is_actual flag. Gson maps location_id, _id, is_actual and location onto the
 * fields, and the rest use their own names. Parceling goes through PaperParcelLocation, like the
 * other manifest models.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import java.util.Date;

import paperparcel.PaperParcel;

@PaperParcel
public class Location implements Parcelable {
    @SerializedName("location_id")
    private String locationId;
    @SerializedName("_id")
    private String id;
    private Geolocation geolocation;
    /**
     * Gson sets this from is_actual; the setter is named setIsActual while the getter is
     * isActual().
     */
    @SerializedName("is_actual")
    private boolean isActual;
    /**
     * The nested JSON object under the key location becomes locationInfo, which keeps it apart
     * from the class's own name.
     */
    @SerializedName("location")
    private LocationInfo locationInfo;
    private Date date;
    private String vendor;
    /**
     * A plain int, unlike the Status enum on LineItem; no range is checked here.
     */
    private int status;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public boolean isActual() {
        return isActual;
    }

    public void setIsActual(boolean isActual) {
        this.isActual = isActual;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Android finds this CREATOR by name to rebuild a Location from a Parcel.
     */
    public static final Creator<Location> CREATOR = PaperParcelLocation.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelLocation.writeToParcel(this, dest, flags);
    }
}
