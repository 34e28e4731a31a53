/*
 * Converts a Tracking entry to and from an Android Parcel. writeToParcel stores five values in
 * this order: description, id, the event type number, the Geolocation and the date. CREATOR reads
 * the same five values back in the same order and sets them on a new Tracking. Keeping both
 * sequences identical is what lets the reader find each value at the right position.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelTracking {
  static final TypeAdapter<Geolocation> GEOLOCATION_PARCELABLE_ADAPTER =
      new ParcelableAdapter<Geolocation>(null);

  static final Parcelable.Creator<Tracking> CREATOR = new Parcelable.Creator<Tracking>() {
    @Override public Tracking createFromParcel(Parcel parcel) {
      final String description = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      final String id = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // The event type is a primitive int handled with readInt and writeInt rather than an
      // adapter, and it must occupy the same third slot on both sides.
      final int eventTypeId = parcel.readInt();
      final Geolocation geolocation = GEOLOCATION_PARCELABLE_ADAPTER.readFromParcel(parcel);
      final String date = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      Tracking tracking = new Tracking();
      tracking.setDescription(description);
      tracking.setId(id);
      tracking.setEventTypeId(eventTypeId);
      tracking.setGeolocation(geolocation);
      tracking.setDate(date);
      return tracking;
    }

    @Override public Tracking[] newArray(int size) {
      return new Tracking[size];
    }
  };

  private PaperParcelTracking() {}

  static void writeToParcel(Tracking value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDescription(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    dest.writeInt(value.getEventTypeId());
    GEOLOCATION_PARCELABLE_ADAPTER.writeToParcel(value.getGeolocation(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDate(), dest, flags);
  }
}
