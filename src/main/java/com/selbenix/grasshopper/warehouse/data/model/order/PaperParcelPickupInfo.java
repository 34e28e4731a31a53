/*
 * Parcels a PickupInfo by handing its single Address field to a shared ParcelableAdapter.
 * writeToParcel writes that one value, and CREATOR reads it back and sets it on a new PickupInfo.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelPickupInfo {

  /**
   * Shared by CREATOR and writeToParcel, so both directions handle the address through the same
   * adapter.
   */
  static final TypeAdapter<Address> ADDRESS_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final Parcelable.Creator<PickupInfo> CREATOR = new Parcelable.Creator<PickupInfo>() {
    @Override public PickupInfo createFromParcel(Parcel in) {
      Address address = ADDRESS_PARCELABLE_ADAPTER.readFromParcel(in);

      PickupInfo target = new PickupInfo();
      target.setAddress(address);
      return target;
    }

    @Override public PickupInfo[] newArray(int size) {
      return new PickupInfo[size];
    }
  };

  private PaperParcelPickupInfo() {
  }

  static void writeToParcel(PickupInfo target, Parcel dest, int flags) {
    ADDRESS_PARCELABLE_ADAPTER.writeToParcel(target.getAddress(), dest, flags);
  }
}
