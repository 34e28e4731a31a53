/*
 * Turns a Retailer into Android Parcel data and back, so a Retailer can be passed between
 * components. writeToParcel stores ten fields in a fixed sequence. Strings go through the shared
 * string adapter, and the Phone and Address values go through the two parcelable adapters declared
 * here. CREATOR reads the same ten values back in that same sequence and sets them on a new
 * Retailer. The two sequences must stay aligned: adding, removing or reordering a field on only
 * one side shifts every later read into the wrong field.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelRetailer {
  /**
   * One adapter instance serves both phone fields, on the read side and the write side alike.
   */
  static final TypeAdapter<Phone> PHONE_PARCELABLE_ADAPTER =
      new ParcelableAdapter<Phone>(null);

  static final TypeAdapter<Address> ADDRESS_PARCELABLE_ADAPTER =
      new ParcelableAdapter<Address>(null);

  static final Parcelable.Creator<Retailer> CREATOR = new Parcelable.Creator<Retailer>() {
    @Override public Retailer createFromParcel(Parcel parcel) {
      final String identifier = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      final String email = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      final String id = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // phone2 is read before phone1 because writeToParcel writes it first; swapping the order on
      // only one side would silently exchange the two phones.
      final Phone phone2 = PHONE_PARCELABLE_ADAPTER.readFromParcel(parcel);
      final Phone phone1 = PHONE_PARCELABLE_ADAPTER.readFromParcel(parcel);
      final String company = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      final String lastName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      final String firstName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      final Address address = ADDRESS_PARCELABLE_ADAPTER.readFromParcel(parcel);
      final String name = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      Retailer retailer = new Retailer();
      retailer.setIdentifier(identifier);
      retailer.setEmail(email);
      retailer.setId(id);
      retailer.setPhone2(phone2);
      retailer.setPhone1(phone1);
      retailer.setCompany(company);
      retailer.setLastName(lastName);
      retailer.setFirstName(firstName);
      retailer.setAddress(address);
      retailer.setName(name);
      return retailer;
    }

    @Override public Retailer[] newArray(int size) {
      return new Retailer[size];
    }
  };

  private PaperParcelRetailer() {}

  /**
   * The order of these writes defines the layout that createFromParcel reads by position, so it is
   * the contract between the two methods.
   */
  static void writeToParcel(Retailer value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIdentifier(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmail(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    PHONE_PARCELABLE_ADAPTER.writeToParcel(value.getPhone2(), dest, flags);
    PHONE_PARCELABLE_ADAPTER.writeToParcel(value.getPhone1(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCompany(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLastName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFirstName(), dest, flags);
    ADDRESS_PARCELABLE_ADAPTER.writeToParcel(value.getAddress(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
  }
}
