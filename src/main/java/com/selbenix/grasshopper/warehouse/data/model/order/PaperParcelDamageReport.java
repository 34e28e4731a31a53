/*
 * Writes and reads a DamageReport as one nested Geolocation. The report is created with its
 * no-argument constructor before the location is set.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelDamageReport {
  /**
   * Carries the Geolocation's own Parcelable form inside the report's parcel, so any change to
   * Geolocation's parcel layout also changes what this reads.
   */
  static final TypeAdapter<Geolocation> GEOLOCATION_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  static final Parcelable.Creator<DamageReport> CREATOR = new Parcelable.Creator<DamageReport>() {
    @Override
    public DamageReport createFromParcel(Parcel source) {
      Geolocation geolocation = GEOLOCATION_PARCELABLE_ADAPTER.readFromParcel(source);
      DamageReport report = new DamageReport();
      report.setGeolocation(geolocation);
      return report;
    }

    @Override
    public DamageReport[] newArray(int size) {
      return new DamageReport[size];
    }
  };

  private PaperParcelDamageReport() {
  }

  /**
   * This is the only value written, and the CREATOR reads exactly this one item back.
   */
  static void writeToParcel(DamageReport value, Parcel dest, int flags) {
    GEOLOCATION_PARCELABLE_ADAPTER.writeToParcel(value.getGeolocation(), dest, flags);
  }
}
