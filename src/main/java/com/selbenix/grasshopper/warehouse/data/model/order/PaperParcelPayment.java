/*
 * Writes a Payment to a Parcel as a double amount, an int for terms, a string payment type and an
 * int status. CREATOR reads them back in that order to fill a new Payment.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelPayment {

  static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
    @Override public Payment createFromParcel(Parcel in) {
      // Each read must match the width of its write. Reading the amount with readInt instead of
      // readDouble would misplace terms, payment type and status.
      double paperparcelPaymentAmount = in.readDouble();
      int paperparcelPaymentTerms = in.readInt();
      String paperparcelPaymentPaymentType = STRING_ADAPTER.readFromParcel(in);
      int paperparcelPaymentStatus = in.readInt();

      Payment target = new Payment();
      target.setAmount(paperparcelPaymentAmount);
      target.setTerms(paperparcelPaymentTerms);
      target.setPaymentType(paperparcelPaymentPaymentType);
      target.setStatus(paperparcelPaymentStatus);
      return target;
    }

    @Override public Payment[] newArray(int size) {
      return new Payment[size];
    }
  };

  private PaperParcelPayment() {
  }

  static void writeToParcel(Payment target, Parcel dest, int flags) {
    dest.writeDouble(target.getAmount());
    dest.writeInt(target.getTerms());
    STRING_ADAPTER.writeToParcel(target.getPaymentType(), dest, flags);
    dest.writeInt(target.getStatus());
  }
}
