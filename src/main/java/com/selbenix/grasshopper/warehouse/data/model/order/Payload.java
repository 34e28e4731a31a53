/*
 * Carries a flat set of text fields for an order, read by Gson from JSON and passed between
 * Android components as a Parcelable through PaperParcelPayload. Every field is a String,
 * including ones that look numeric such as weight, pieces, rate and total_charges, so their text
 * reaches callers unchanged and any arithmetic needs a parse that can fail.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import paperparcel.PaperParcel;

@PaperParcel
public class Payload implements Parcelable {
    /**
     * email and phone are single strings with no format check, unlike the Phone objects that
     * Retailer uses.
     */
    private String email;
    private String phone;
    /**
     * City, state and zip arrive as one combined string; nothing here splits it.
     */
    @SerializedName("city_state_zip")
    private String cityStateZip;
    private String address;
    @SerializedName("customer_name")
    private String customerName;
    /**
     * Read as text, so leading zeros and letters survive exactly as they were sent.
     */
    @SerializedName("ilt_barcode")
    private String iltBarcode;
    /**
     * trace_number and trace_type are separate strings; nothing here checks that one is set
     * whenever the other is.
     */
    @SerializedName("trace_number")
    private String traceNumber;
    @SerializedName("trace_type")
    private String traceType;
    private String description;
    @SerializedName("rate_type")
    private String rateType;
    private String rate;
    /**
     * A JSON number is still accepted here, because Gson reads a number token into a String field
     * as its text, e.g. 125.50 stays "125.50".
     */
    @SerializedName("total_charges")
    private String totalCharges;
    /**
     * Text here, while Order.totalWeight is a double, so comparing the two needs a parse.
     */
    private String weight;
    private String pieces;
    private String consignee;
    private String shipper;
    /**
     * Free text, unlike Order's Status object and Payment's int status.
     */
    @SerializedName("current_status")
    private String currentStatus;
    /**
     * An absent key leaves this null, as it does for every field in this class.
     */
    @SerializedName("bill_number")
    private String billNumber;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCityStateZip() {
        return cityStateZip;
    }

    public void setCityStateZip(String cityStateZip) {
        this.cityStateZip = cityStateZip;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getIltBarcode() {
        return iltBarcode;
    }

    public void setIltBarcode(String iltBarcode) {
        this.iltBarcode = iltBarcode;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public String getTraceType() {
        return traceType;
    }

    public void setTraceType(String traceType) {
        this.traceType = traceType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTotalCharges() {
        return totalCharges;
    }

    public void setTotalCharges(String totalCharges) {
        this.totalCharges = totalCharges;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPieces() {
        return pieces;
    }

    public void setPieces(String pieces) {
        this.pieces = pieces;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    /**
     * Android reads a Payload back through this CREATOR, taken from PaperParcelPayload.
     */
    public static final Creator<Payload> CREATOR = PaperParcelPayload.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelPayload.writeToParcel(this, dest, flags);
    }
}
