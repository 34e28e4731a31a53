/*
 * Holds one label recipient as Gson reads it from JSON, and lets it travel between Android
 * components as a Parcelable whose parcel work is handed to PaperParcelLabelRecipient.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import paperparcel.PaperParcel;

@PaperParcel
public class LabelRecipient implements Parcelable {
    /**
     * Kept as the raw int from contact_type; nothing here maps its values to meanings, and a
     * missing key leaves 0.
     */
    @SerializedName("contact_type")
    private int contactType;
    private String contact;
    /**
     * Taken from the JSON key _id; contact and added carry no annotation, so Gson looks them up
     * under their field names.
     */
    @SerializedName("_id")
    private String id;
    private String added;

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public static final Creator<LabelRecipient> CREATOR = PaperParcelLabelRecipient.CREATOR;

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelLabelRecipient.writeToParcel(this, dest, flags);
    }
}
