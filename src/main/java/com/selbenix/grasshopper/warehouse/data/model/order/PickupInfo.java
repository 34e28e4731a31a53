/*
 * Wraps an order's pickup address in its own Parcelable. An order without pickup data has a null
 * pickupInfo, and one that has pickup data but no address has a null address, so callers need both
 * checks.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.PaperParcel;

@PaperParcel
public class PickupInfo implements Parcelable {
    private Address address;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public static final Creator<PickupInfo> CREATOR = PaperParcelPickupInfo.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelPickupInfo.writeToParcel(this, dest, flags);
    }
}
