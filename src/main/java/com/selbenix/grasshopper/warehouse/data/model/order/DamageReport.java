/*
 * Holds the location attached to a damage report. Gson fills the single geolocation field from the
 * "geolocation" key, and Android parcelling is handed to PaperParcelDamageReport, whose CREATOR
 * rebuilds the object through the setter.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import paperparcel.PaperParcel;

@PaperParcel
public class DamageReport implements Parcelable {
    @Expose
    @SerializedName("geolocation")
    private Geolocation geolocation;

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    /**
     * Android looks up this static field by name to unparcel a DamageReport, and it reads back
     * only the geolocation.
     */
    public static final Creator<DamageReport> CREATOR = PaperParcelDamageReport.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelDamageReport.writeToParcel(this, dest, flags);
    }
}
