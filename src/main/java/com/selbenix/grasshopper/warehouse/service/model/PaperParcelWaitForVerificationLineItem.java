/*
 * Static parceling helper for WaitForVerificationLineItem: writeToParcel is the hook the model's
 * own writeToParcel calls, and CREATOR, which the model reuses as its CREATOR, builds instances
 * through the no-argument constructor and allocates arrays of the requested size.
 */
package com.selbenix.grasshopper.warehouse.service.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelWaitForVerificationLineItem {
    /**
     * The private constructor keeps this a holder of static members only.
     */
    private PaperParcelWaitForVerificationLineItem() {}

    static void writeToParcel(WaitForVerificationLineItem target, Parcel dest, int flags) {
        
    }

    static final Parcelable.Creator<WaitForVerificationLineItem> CREATOR
            = new Parcelable.Creator<WaitForVerificationLineItem>() {
        @Override
        public WaitForVerificationLineItem createFromParcel(Parcel source) {
            WaitForVerificationLineItem target = new WaitForVerificationLineItem();
            
            return target;
        }

        @Override
        public WaitForVerificationLineItem[] newArray(int size) {
            return new WaitForVerificationLineItem[size];
        }
    };
}
