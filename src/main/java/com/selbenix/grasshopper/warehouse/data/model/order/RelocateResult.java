/*
 * Holds the outcome of a relocation: a number, a boolean status, a location and an optional error
 * message. The class also carries itself through an Android Parcel. The Parcel constructor and
 * writeToParcel share one field order, and CREATOR hands each incoming Parcel to that constructor.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class RelocateResult implements Parcelable {

    private String number;

    private boolean status;

    private String location;

    private String errorMessage;

    /**
     * Leaves errorMessage null. Parcel.writeString accepts null, so such an object still parcels
     * and reads back with a null message.
     */
    public RelocateResult(String number, boolean status, String location) {
        this.number = number;
        this.status = status;
        this.location = location;
    }

    public RelocateResult(String number, boolean status, String location, String errorMessage) {
        this.number = number;
        this.status = status;
        this.location = location;
        this.errorMessage = errorMessage;
    }

    protected RelocateResult(Parcel in) {
        number = in.readString();
        // The boolean travels as a single byte that writeToParcel sets to 1 or 0, and any non-zero
        // byte reads back as true.
        status = in.readByte() != 0;
        location = in.readString();
        errorMessage = in.readString();
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes (number, status, location, errorMessage) must match the reads
        // in the Parcel constructor.
        dest.writeString(number);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeString(location);
        dest.writeString(errorMessage);
    }

    public static final Creator<RelocateResult> CREATOR = new Creator<RelocateResult>() {
        @Override
        public RelocateResult createFromParcel(Parcel in) {
            return new RelocateResult(in);
        }

        @Override
        public RelocateResult[] newArray(int size) {
            return new RelocateResult[size];
        }
    };
}
