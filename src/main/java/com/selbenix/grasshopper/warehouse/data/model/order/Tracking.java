/*
 * Records one tracking event of an order, with its text, type id, place and date, read by Gson and
 * parcelled through PaperParcelTracking. Order keeps these events in a list, in the order the JSON
 * gave them.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import paperparcel.PaperParcel;

@PaperParcel
public class Tracking implements Parcelable {
    private String description;
    @SerializedName("_id")
    private String id;
    /**
     * A raw int; 0 is also what a missing key yields.
     */
    @SerializedName("event_type_id")
    private int eventTypeId;
    /**
     * Geolocation comes from the model package; it is null when the event has no location.
     */
    private Geolocation geolocation;
    /**
     * Kept as the JSON text; nothing here parses it, so sorting or comparing events by date needs
     * a parse first.
     */
    private String date;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public static final Creator<Tracking> CREATOR = PaperParcelTracking.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelTracking.writeToParcel(this, dest, flags);
    }
}
