/*
 * Holds one manifest LineItem with its stop number, verification state and issue type, each
 * changeable through getters and setters. Parceling is delegated to the static helpers in
 * PaperParcelLineItemWithVerification, both for writing and for the shared CREATOR.
 */
package com.selbenix.grasshopper.warehouse.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.order.IssueType;

import paperparcel.PaperParcel;

@PaperParcel
public class LineItemWithVerification implements Parcelable {

    /**
     * Boxed Integer, so a line item can carry no stop number at all (null).
     */
    private Integer stopNumber;
    public LineItem item;
    private VerificationState verificationState;
    private IssueType issueType;

    public Integer getStopNumber() {
        return stopNumber;
    }

    public void setStopNumber(Integer stopNumber) {
        this.stopNumber = stopNumber;
    }

    public LineItem getItem() {
        return item;
    }

    public void setItem(LineItem item) {
        this.item = item;
    }

    public VerificationState getVerificationState() {
        return verificationState;
    }

    public void setVerificationState(VerificationState verificationState) {
        this.verificationState = verificationState;
    }

    public IssueType getIssueType() {
        return issueType;
    }

    public void setIssueType(IssueType issueType) {
        this.issueType = issueType;
    }

    /**
     * Gson reads and writes these as the strings "0", "1" and "-1", so a JSON value of "-1"
     * becomes ERROR.
     */
    public enum VerificationState {
        @SerializedName("0")
        NONE,
        @SerializedName("1")
        VERIFIED,
        @SerializedName("-1")
        ERROR,
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelLineItemWithVerification.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    public static final Creator<LineItemWithVerification> CREATOR = PaperParcelLineItemWithVerification.CREATOR;

}
