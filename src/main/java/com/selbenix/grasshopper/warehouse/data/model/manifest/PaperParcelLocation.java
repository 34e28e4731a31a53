/*
 * Writes a Location's location id, id, geolocation, actual flag and location info into a Parcel in
 * that order. CREATOR rebuilds a new Location by reading the same order back through its setters.
 * Nested Geolocation and LocationInfo values go through Parcelable adapters.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelLocation {
  static final TypeAdapter<Geolocation> GEOLOCATION_PARCELABLE_ADAPTER = new ParcelableAdapter<Geolocation>(null);

  static final TypeAdapter<LocationInfo> LOCATION_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<LocationInfo>(null);

  static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
    @Override
    public Location createFromParcel(Parcel source) {
      String locationId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Geolocation geolocation = GEOLOCATION_PARCELABLE_ADAPTER.readFromParcel(source);
      // The boolean travels as an int. true is written as 1, and only 1 reads back as true, so a
      // stored 0 or any other value becomes false.
      boolean isActual = source.readInt() == 1;
      LocationInfo locationInfo = LOCATION_INFO_PARCELABLE_ADAPTER.readFromParcel(source);
      Location value = new Location();
      value.setLocationId(locationId);
      value.setId(id);
      value.setGeolocation(geolocation);
      value.setIsActual(isActual);
      value.setLocationInfo(locationInfo);
      return value;
    }

    @Override
    public Location[] newArray(int size) {
      return new Location[size];
    }
  };

  private PaperParcelLocation() {
  }

  static void writeToParcel(Location value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLocationId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    GEOLOCATION_PARCELABLE_ADAPTER.writeToParcel(value.getGeolocation(), dest, flags);
    dest.writeInt(value.isActual() ? 1 : 0);
    // LocationInfo is written last and read last, right after the flag int, so inserting a field
    // between them shifts its bytes on one side only.
    LOCATION_INFO_PARCELABLE_ADAPTER.writeToParcel(value.getLocationInfo(), dest, flags);
  }
}
