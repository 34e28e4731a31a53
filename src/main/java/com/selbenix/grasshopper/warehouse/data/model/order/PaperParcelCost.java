/*
 * Parcels a Cost as a single double, its price, and rebuilds it through the no-argument
 * constructor and setPrice.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelCost {
  static final Parcelable.Creator<Cost> CREATOR = new Parcelable.Creator<Cost>() {
    @Override
    public Cost createFromParcel(Parcel source) {
      double price = source.readDouble();
      Cost cost = new Cost();
      cost.setPrice(price);
      return cost;
    }

    @Override
    public Cost[] newArray(int size) {
      return new Cost[size];
    }
  };

  private PaperParcelCost() {
  }

  /**
   * Writes only the price, so the reader consumes exactly one double for it.
   */
  static void writeToParcel(Cost value, Parcel dest, int flags) {
    dest.writeDouble(value.getPrice());
  }
}
