/*
 * Supplies the Parcelable.Creator that Verification publishes as its CREATOR, and the static
 * writeToParcel that Verification.writeToParcel delegates to. Whatever one writes, the other must
 * read back in the same order.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelVerification {

  static final Parcelable.Creator<Verification> CREATOR = new Parcelable.Creator<Verification>() {
    @Override
    public Verification createFromParcel(Parcel parcel) {
      Verification value = new Verification();

      return value;
    }

    @Override
    public Verification[] newArray(int size) {
      return new Verification[size];
    }
  };

  private PaperParcelVerification() {
  }

  static void writeToParcel(Verification value, Parcel parcel, int flags) {
  }
}
