/*
 * Parcel codec for Coords: CREATOR rebuilds one from a Parcel, and writeToParcel flattens one into
 * a Parcel, field by field. A Parcel is read sequentially, so both sides must keep the same order.
 * That order is speed, heading, accuracy and altitude as nullable boxed values, then longitude and
 * latitude as raw doubles.
 */
package com.selbenix.grasshopper.warehouse.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelCoords {

  /**
   * Reads fields in exactly the order writeToParcel wrote them; swapping two reads would hand, for
   * example, the heading bytes to speed.
   */
  static final Parcelable.Creator<Coords> CREATOR = new Parcelable.Creator<Coords>() {
    @Override
    public Coords createFromParcel(Parcel source) {
      // readNullable pairs with writeNullable, so a null boxed value comes back as null rather
      // than 0.
      Double speed = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Float heading = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      Double accuracy = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Double altitude = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      // Longitude and latitude are primitives, written and read with no null handling.
      double longitude = source.readDouble();
      double latitude = source.readDouble();

      Coords value = new Coords();
      value.setSpeed(speed);
      value.setHeading(heading);
      value.setAccuracy(accuracy);
      value.setAltitude(altitude);
      value.setLongitude(longitude);
      value.setLatitude(latitude);
      return value;
    }

    @Override
    public Coords[] newArray(int size) {
      return new Coords[size];
    }
  };

  /**
   * Private constructor: the class is only a holder for static members.
   */
  private PaperParcelCoords() {
  }

  /**
   * flags is passed through unchanged to each nullable write.
   */
  static void writeToParcel(Coords value, Parcel dest, int flags) {
    Utils.writeNullable(value.getSpeed(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(value.getHeading(), dest, flags, StaticAdapters.FLOAT_ADAPTER);
    Utils.writeNullable(value.getAccuracy(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(value.getAltitude(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    dest.writeDouble(value.getLongitude());
    dest.writeDouble(value.getLatitude());
  }
}
