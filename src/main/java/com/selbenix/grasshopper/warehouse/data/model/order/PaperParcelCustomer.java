/*
 * Parcels a Customer as eight fields, nesting its two phones and its address through their own
 * Parcelable code, and the CREATOR rebuilds the customer with setters. The write and read
 * sequences must stay in step: email, phone2, phone1, company, lastName, firstName, address, name.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelCustomer {
  /**
   * Shared by both phone fields, which are written and read as two separate nested values.
   */
  static final TypeAdapter<Phone> PHONE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  static final TypeAdapter<Address> ADDRESS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
    @Override
    public Customer createFromParcel(Parcel source) {
      String email = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // phone2 is read before phone1 because writeToParcel writes it first, even though the names
      // suggest the other order.
      Phone phone2 = PHONE_PARCELABLE_ADAPTER.readFromParcel(source);
      Phone phone1 = PHONE_PARCELABLE_ADAPTER.readFromParcel(source);
      String company = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lastName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String firstName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The address is nested between firstName and name, so it must be fully consumed before name
      // is read.
      Address address = ADDRESS_PARCELABLE_ADAPTER.readFromParcel(source);
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Customer customer = new Customer();
      customer.setEmail(email);
      customer.setPhone2(phone2);
      customer.setPhone1(phone1);
      customer.setCompany(company);
      customer.setLastName(lastName);
      customer.setFirstName(firstName);
      customer.setAddress(address);
      customer.setName(name);
      return customer;
    }

    @Override
    public Customer[] newArray(int size) {
      return new Customer[size];
    }
  };

  private PaperParcelCustomer() {
  }

  /**
   * Adding a field to Customer means adding a write here and a read at the matching place in the
   * CREATOR.
   */
  static void writeToParcel(Customer value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmail(), dest, flags);
    PHONE_PARCELABLE_ADAPTER.writeToParcel(value.getPhone2(), dest, flags);
    PHONE_PARCELABLE_ADAPTER.writeToParcel(value.getPhone1(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCompany(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLastName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFirstName(), dest, flags);
    ADDRESS_PARCELABLE_ADAPTER.writeToParcel(value.getAddress(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
  }
}
