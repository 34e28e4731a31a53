/*
 * Static parceling helper for LineItemWithVerification: writeToParcel is the hook the model's own
 * writeToParcel calls, and CREATOR, which the model reuses as its CREATOR, builds instances
 * through the no-argument constructor and allocates arrays of the requested size.
 */
package com.selbenix.grasshopper.warehouse.service.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelLineItemWithVerification {
    /**
     * The private constructor keeps this a holder of static members only.
     */
    private PaperParcelLineItemWithVerification() {}

    static void writeToParcel(LineItemWithVerification target, Parcel dest, int flags) {
        
    }

    static final Parcelable.Creator<LineItemWithVerification> CREATOR
            = new Parcelable.Creator<LineItemWithVerification>() {
        @Override
        public LineItemWithVerification createFromParcel(Parcel source) {
            LineItemWithVerification target = new LineItemWithVerification();
            
            return target;
        }

        @Override
        public LineItemWithVerification[] newArray(int size) {
            return new LineItemWithVerification[size];
        }
    };
}
