/*
 * Holds an order's payment as Gson reads it from JSON, and carries it as a Parcelable through
 * PaperParcelPayment.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import paperparcel.PaperParcel;

@PaperParcel
public class Payment implements Parcelable {
    /**
     * A double; absent keys leave amount, terms and status at 0, which cannot be told apart from a
     * sent zero.
     */
    private double amount;
    /**
     * terms and status are raw ints; nothing here maps them to meanings.
     */
    private int terms;
    /**
     * Text, unlike status, which is an int.
     */
    @SerializedName("payment_type")
    private String paymentType;
    private int status;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getTerms() {
        return terms;
    }

    public void setTerms(int terms) {
        this.terms = terms;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static final Creator<Payment> CREATOR = PaperParcelPayment.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelPayment.writeToParcel(this, dest, flags);
    }
}
