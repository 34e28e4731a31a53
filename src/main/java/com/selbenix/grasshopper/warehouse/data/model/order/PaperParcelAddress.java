/*
 * Turns an Address into a Parcel and back as five strings, and supplies the CREATOR that Address
 * exposes to Android.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelAddress {
  /**
   * Reads zip, state, city, address2 and then address1, the exact order writeToParcel writes them.
   * Swapping two reads would, for example, put the city into the state field without raising any
   * error.
   */
  static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
    @Override
    public Address createFromParcel(Parcel source) {
      String zip = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String state = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String city = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String address2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String address1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Address address = new Address();
      address.setZip(zip);
      address.setState(state);
      address.setCity(city);
      address.setAddress2(address2);
      address.setAddress1(address1);
      return address;
    }

    @Override
    public Address[] newArray(int size) {
      return new Address[size];
    }
  };

  /**
   * Private, so the class serves only as a holder of static members.
   */
  private PaperParcelAddress() {
  }

  /**
   * Any field added to Address must be written here and read in the CREATOR at the same position.
   */
  static void writeToParcel(Address value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getZip(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getState(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCity(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAddress2(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAddress1(), dest, flags);
  }
}
