/*
 * Pairs a manifest LineItem with a verified flag, both public fields that are also reachable
 * through getters and setters. Parcelable calls are delegated to
 * PaperParcelWaitForVerificationLineItem, whose CREATOR is reused here.
 */
package com.selbenix.grasshopper.warehouse.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;

import paperparcel.PaperParcel;

@PaperParcel
public class WaitForVerificationLineItem implements Parcelable {
    public LineItem item;
    /**
     * Defaults to false, so a newly built item starts unverified.
     */
    public boolean verified;

    public LineItem getItem() {
        return item;
    }

    public void setItem(LineItem item) {
        this.item = item;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelWaitForVerificationLineItem.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the object from a
     * parcel.
     */
    public static final Creator<WaitForVerificationLineItem> CREATOR = PaperParcelWaitForVerificationLineItem.CREATOR;
}
