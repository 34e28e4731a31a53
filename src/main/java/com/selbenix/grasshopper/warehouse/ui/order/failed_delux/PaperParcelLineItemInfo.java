package com.selbenix.grasshopper.warehouse.ui.order.failed_delux;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the Parcelable.Creator for LineItemInfo. The private constructor keeps it from being
 * instantiated.
 */
final class PaperParcelLineItemInfo {
  private PaperParcelLineItemInfo() {
  }

  static void writeToParcel(LineItemInfo value, Parcel output, int i) {
  }

  static final Parcelable.Creator<LineItemInfo> CREATOR = new Parcelable.Creator<LineItemInfo>() {
    @Override
    public LineItemInfo createFromParcel(Parcel in) {
      return new LineItemInfo();
    }

    @Override
    public LineItemInfo[] newArray(int size) {
      // Only sizes the array; every entry stays null.
      return new LineItemInfo[size];
    }
  };
}
