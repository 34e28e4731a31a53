/*
 * Serialises a Phone as a long type followed by a string number. CREATOR reads them back in the
 * same order into a new Phone.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelPhone {

  static final Parcelable.Creator<Phone> CREATOR = new Parcelable.Creator<Phone>() {
    @Override public Phone createFromParcel(Parcel in) {
      // The type slot is a long, so the write side must use writeLong. writeInt there would leave
      // the number being read from the wrong offset.
      long paperparcelPhoneType = in.readLong();
      String paperparcelPhoneNumber = STRING_ADAPTER.readFromParcel(in);

      Phone target = new Phone();
      target.setType(paperparcelPhoneType);
      target.setNumber(paperparcelPhoneNumber);
      return target;
    }

    @Override public Phone[] newArray(int size) {
      return new Phone[size];
    }
  };

  private PaperParcelPhone() {
  }

  static void writeToParcel(Phone target, Parcel dest, int flags) {
    dest.writeLong(target.getType());
    STRING_ADAPTER.writeToParcel(target.getNumber(), dest, flags);
  }
}
