/*
 * Parcels a VendorInfo for Android. writeToParcel stores phone, email and company as strings and
 * then the Address, and CREATOR reads those four back in the same order into a new VendorInfo
 * through its setters. Here the phone is a plain string, unlike the Phone objects stored for a
 * Retailer.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelVendorInfo {
  static final TypeAdapter<Address> ADDRESS_PARCELABLE_ADAPTER =
      new ParcelableAdapter<Address>(null);

  static final Parcelable.Creator<VendorInfo> CREATOR = new Parcelable.Creator<VendorInfo>() {
    @Override public VendorInfo createFromParcel(Parcel parcel) {
      final String phone = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      final String email = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      final String company = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      final Address address = ADDRESS_PARCELABLE_ADAPTER.readFromParcel(parcel);
      VendorInfo vendorInfo = new VendorInfo();
      vendorInfo.setPhone(phone);
      vendorInfo.setEmail(email);
      vendorInfo.setCompany(company);
      vendorInfo.setAddress(address);
      return vendorInfo;
    }

    @Override public VendorInfo[] newArray(int size) {
      return new VendorInfo[size];
    }
  };

  private PaperParcelVendorInfo() {}

  /**
   * Any change to this order must be mirrored in createFromParcel above, because the Parcel holds
   * values only by position.
   */
  static void writeToParcel(VendorInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPhone(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmail(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCompany(), dest, flags);
    ADDRESS_PARCELABLE_ADAPTER.writeToParcel(value.getAddress(), dest, flags);
  }
}
