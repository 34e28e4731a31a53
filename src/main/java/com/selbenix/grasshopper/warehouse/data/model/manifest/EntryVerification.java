/*
 * A verification of a line item, read from the server's JSON by Gson and passed between Android
 * components as a Parcel. The @SerializedName keys map the server's snake_case and _id names onto
 * the fields, while notes and geolocation use their field names as keys. Parceling is handed to
 * PaperParcelEntryVerification rather than written by hand.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import paperparcel.PaperParcel;

/**
 * The annotation ties this class to PaperParcelEntryVerification, whose CREATOR and writeToParcel
 * are used at the bottom of the class.
 */
@PaperParcel
public class EntryVerification implements Parcelable {
    private String notes;
    @SerializedName("action_type")
    private Entry.ActionType actionType;
    /**
     * The JSON key line_item holds the line item's id, so it lands in itemId.
     */
    @SerializedName("line_item")
    private String itemId;
    @SerializedName("_id")
    private String id;
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a date.
     */
    @SerializedName("verified_at")
    private String verifiedAt;
    private Geolocation geolocation;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Entry.ActionType getActionType() {
        return actionType;
    }

    public void setActionType(Entry.ActionType actionType) {
        this.actionType = actionType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVerifiedAt() {
        return verifiedAt;
    }

    public void setVerifiedAt(String verifiedAt) {
        this.verifiedAt = verifiedAt;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    /**
     * Android looks this field up by name to rebuild instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<EntryVerification> CREATOR = PaperParcelEntryVerification.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelEntryVerification.writeToParcel(this, dest, flags);
    }
}
