/*
 * Carries the freight details of an order: Gson reads them from JSON keys such as "vendor_info"
 * and "total_cost", and PaperParcelFreightInfo passes them between Android components as a Parcel.
 * Only the fields marked @Expose are written to and read from the parcel, in the order
 * PaperParcelFreightInfo fixes. The untyped Object fields and the validations list are not
 * parcelled, so they are null after a round trip. Primitive fields stay false or 0 when the JSON
 * omits them.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import paperparcel.PaperParcel;

@PaperParcel
public class FreightInfo implements Parcelable {
    @Expose
    @SerializedName("scheduled_pickup_date")
    private Date scheduledPickupDate;
    @Expose
    @SerializedName("picked_up_at")
    private Date pickedUpAt;
    @SerializedName("designated_region")
    private Object designatedRegion;
    @SerializedName("designated_sub_region")
    private Object designatedSubRegion;
    @Expose
    @SerializedName("vendor_info")
    private VendorInfo vendorInfo;
    /**
     * Parcelled as the int 1 or 0 and read back as true only for 1.
     */
    @Expose
    @SerializedName("is_minimum")
    private boolean isMinimum;
    @Expose
    @SerializedName("rate")
    private double rate;
    @SerializedName("rate_type")
    private Object rateType;
    @SerializedName("paid_date")
    private Object paidDate;
    @Expose
    @SerializedName("paid")
    private boolean paid;
    /**
     * Starts as null, not empty, so callers must check for null when the JSON lacks "validations"
     * or the object came from a Parcel.
     */
    @SerializedName("validations")
    private List<Object> validations = null;
    @Expose
    @SerializedName("verified")
    private boolean verified;
    @SerializedName("ack")
    private Object ack;
    @SerializedName("pro_number")
    private Object proNumber;
    /**
     * Written and read as a plain int, placed between verified and weight in the parcel order.
     */
    @Expose
    @SerializedName("fsc")
    private int fsc;
    @SerializedName("trip_id")
    private Object tripId;
    @Expose
    @SerializedName("weight")
    private double weight;
    @Expose
    @SerializedName("total_cost")
    private double totalCost;
    @Expose
    @SerializedName("name")
    private String name;

    public Date getScheduledPickupDate() {
        return scheduledPickupDate;
    }

    public void setScheduledPickupDate(Date scheduledPickupDate) {
        this.scheduledPickupDate = scheduledPickupDate;
    }

    public Date getPickedUpAt() {
        return pickedUpAt;
    }

    public void setPickedUpAt(Date pickedUpAt) {
        this.pickedUpAt = pickedUpAt;
    }

    public Object getDesignatedRegion() {
        return designatedRegion;
    }

    public void setDesignatedRegion(Object designatedRegion) {
        this.designatedRegion = designatedRegion;
    }

    public Object getDesignatedSubRegion() {
        return designatedSubRegion;
    }

    public void setDesignatedSubRegion(Object designatedSubRegion) {
        this.designatedSubRegion = designatedSubRegion;
    }

    public VendorInfo getVendorInfo() {
        return vendorInfo;
    }

    public void setVendorInfo(VendorInfo vendorInfo) {
        this.vendorInfo = vendorInfo;
    }

    /**
     * PaperParcelFreightInfo calls isIsMinimum and setIsMinimum by these exact names, so a rename
     * must reach both places.
     */
    public boolean isIsMinimum() {
        return isMinimum;
    }

    public void setIsMinimum(boolean isMinimum) {
        this.isMinimum = isMinimum;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public Object getRateType() {
        return rateType;
    }

    public void setRateType(Object rateType) {
        this.rateType = rateType;
    }

    public Object getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(Object paidDate) {
        this.paidDate = paidDate;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public List<Object> getValidations() {
        return validations;
    }

    public void setValidations(List<Object> validations) {
        this.validations = validations;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public Object getAck() {
        return ack;
    }

    public void setAck(Object ack) {
        this.ack = ack;
    }

    public Object getProNumber() {
        return proNumber;
    }

    public void setProNumber(Object proNumber) {
        this.proNumber = proNumber;
    }

    public int getFsc() {
        return fsc;
    }

    public void setFsc(int fsc) {
        this.fsc = fsc;
    }

    public Object getTripId() {
        return tripId;
    }

    public void setTripId(Object tripId) {
        this.tripId = tripId;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Android reads this field by name to unparcel. It delegates to PaperParcelFreightInfo, which
     * builds the object with the no-argument constructor and then the setters.
     */
    public static final Creator<FreightInfo> CREATOR = PaperParcelFreightInfo.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every exposed field is written here in the same order the CREATOR reads it back,
        // otherwise later fields would be read from the wrong bytes.
        PaperParcelFreightInfo.writeToParcel(this, dest, flags);
    }
}
