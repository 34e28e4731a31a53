/*
 * Pairs a phone number with its type code for Retailer's phone1 and phone2, and is parcelled
 * through PaperParcelPhone.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.PaperParcel;

@PaperParcel
public class Phone implements Parcelable {
    /**
     * A long, not an int like Order.type; the number beside it stays text, so leading zeros and a
     * plus sign are kept.
     */
    private long type;
    private String number;

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public static final Creator<Phone> CREATOR = PaperParcelPhone.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelPhone.writeToParcel(this, dest, flags);
    }
}
