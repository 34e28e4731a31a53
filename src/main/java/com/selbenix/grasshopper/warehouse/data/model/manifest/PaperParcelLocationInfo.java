/*
 * Round-trips a LocationInfo through a Parcel. writeToParcel writes id, name, the enabled and
 * returns-default flags, then the geolocation, and CREATOR reads that sequence back into a new
 * LocationInfo via its setters.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelLocationInfo {
  static final TypeAdapter<Geolocation> GEOLOCATION_PARCELABLE_ADAPTER = new ParcelableAdapter<Geolocation>(null);

  static final Parcelable.Creator<LocationInfo> CREATOR = new Parcelable.Creator<LocationInfo>() {
    @Override
    public LocationInfo createFromParcel(Parcel source) {
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Both flags are stored as ints, 1 for true and 0 for false, and read with == 1. Because
      // they are adjacent and the same type, reading them in the opposite order would swap enabled
      // and returns-default without any error.
      boolean isEnabled = source.readInt() == 1;
      boolean isReturnsDefault = source.readInt() == 1;
      Geolocation geolocation = GEOLOCATION_PARCELABLE_ADAPTER.readFromParcel(source);
      LocationInfo value = new LocationInfo();
      value.setId(id);
      value.setName(name);
      value.setEnabled(isEnabled);
      value.setReturnsDefault(isReturnsDefault);
      value.setGeolocation(geolocation);
      return value;
    }

    @Override
    public LocationInfo[] newArray(int size) {
      return new LocationInfo[size];
    }
  };

  /**
   * The private constructor keeps this holder of static members from being instantiated.
   */
  private PaperParcelLocationInfo() {
  }

  static void writeToParcel(LocationInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    dest.writeInt(value.isEnabled() ? 1 : 0);
    dest.writeInt(value.isReturnsDefault() ? 1 : 0);
    GEOLOCATION_PARCELABLE_ADAPTER.writeToParcel(value.getGeolocation(), dest, flags);
  }
}
