/*
 * Parcel codec for Geolocation that writes the timestamp string followed by the nested Coords, and
 * reads them back in the same order.
 */
package com.selbenix.grasshopper.warehouse.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelGeolocation {

  /**
   * One shared adapter for the nested Coords, created once and used by both the read and write
   * paths.
   */
  static final TypeAdapter<Coords> COORDS_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final Parcelable.Creator<Geolocation> CREATOR = new Parcelable.Creator<Geolocation>() {
    @Override
    public Geolocation createFromParcel(Parcel source) {
      // Timestamp first, then coords: this must mirror the order in writeToParcel or the fields
      // would be misread.
      String timestamp = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Coords coords = COORDS_PARCELABLE_ADAPTER.readFromParcel(source);

      Geolocation value = new Geolocation();
      value.setTimestamp(timestamp);
      value.setCoords(coords);
      return value;
    }

    @Override
    public Geolocation[] newArray(int size) {
      return new Geolocation[size];
    }
  };

  private PaperParcelGeolocation() {
  }

  /**
   * Both adapters receive flags unchanged, so the nested Coords is written with the same flags as
   * its parent.
   */
  static void writeToParcel(Geolocation value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTimestamp(), dest, flags);
    COORDS_PARCELABLE_ADAPTER.writeToParcel(value.getCoords(), dest, flags);
  }
}
