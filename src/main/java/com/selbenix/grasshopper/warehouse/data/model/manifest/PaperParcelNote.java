/*
 * Converts a Note to and from a Parcel. writeToParcel writes note, id, date, geolocation, the
 * isSystem flag and userId in that order, and CREATOR reads them back in the same order through
 * the setters, so both lists must change together.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelNote {
  static final TypeAdapter<Geolocation> GEOLOCATION_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final Parcelable.Creator<Note> CREATOR = new Parcelable.Creator<Note>() {
    @Override
    public Note createFromParcel(Parcel parcel) {
      Note value = new Note();
      value.setNote(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setId(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setDate(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      value.setGeolocation(GEOLOCATION_PARCELABLE_ADAPTER.readFromParcel(parcel));
      // isSystem travels as an int. A written true becomes 1, and reading 1 == 1 gives back true;
      // any other int reads as false.
      value.setIsSystem(parcel.readInt() == 1);
      value.setUserId(StaticAdapters.STRING_ADAPTER.readFromParcel(parcel));
      return value;
    }

    @Override
    public Note[] newArray(int size) {
      return new Note[size];
    }
  };

  private PaperParcelNote() {
  }

  /**
   * value must not be null. The boolean is written as 1 or 0 because the read side compares with
   * 1.
   */
  static void writeToParcel(Note value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNote(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDate(), parcel, flags);
    GEOLOCATION_PARCELABLE_ADAPTER.writeToParcel(value.getGeolocation(), parcel, flags);
    parcel.writeInt(value.getIsSystem() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserId(), parcel, flags);
  }
}
