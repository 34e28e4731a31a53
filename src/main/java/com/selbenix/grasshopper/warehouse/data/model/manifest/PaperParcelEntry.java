/*
 * Flattens an Entry into a Parcel and rebuilds it. writeToParcel writes ten fields in a fixed
 * sequence, and CREATOR reads the same sequence back into a new Entry through its setters. Every
 * field except the string id is wrapped in writeNullable/readNullable, so each of those carries a
 * presence marker and may be null on either side. The dates and the StopToStop value go through
 * SerializableAdapter. Verifications and content travel as lists of Parcelable elements, and the
 * Status and Type enums use EnumAdapter.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelEntry {
  static final TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<Date>();

  static final TypeAdapter<com.selbenix.grasshopper.warehouse.data.model.manifest.EntryVerification> ENTRY_VERIFICATION_PARCELABLE_ADAPTER = new ParcelableAdapter<com.selbenix.grasshopper.warehouse.data.model.manifest.EntryVerification>(null);

  /**
   * Static fields initialize in the order they appear, so this list adapter must stay below
   * ENTRY_VERIFICATION_PARCELABLE_ADAPTER. Placed above it, the element adapter handed in here
   * would still be null.
   */
  static final TypeAdapter<List<com.selbenix.grasshopper.warehouse.data.model.manifest.EntryVerification>> ENTRY_VERIFICATION_LIST_ADAPTER = new ListAdapter<com.selbenix.grasshopper.warehouse.data.model.manifest.EntryVerification>(ENTRY_VERIFICATION_PARCELABLE_ADAPTER);

  static final TypeAdapter<com.selbenix.grasshopper.warehouse.data.model.manifest.Content> CONTENT_PARCELABLE_ADAPTER = new ParcelableAdapter<com.selbenix.grasshopper.warehouse.data.model.manifest.Content>(null);

  /**
   * The same ordering rule applies here: CONTENT_PARCELABLE_ADAPTER has to be initialized before
   * this line.
   */
  static final TypeAdapter<List<com.selbenix.grasshopper.warehouse.data.model.manifest.Content>> CONTENT_LIST_ADAPTER = new ListAdapter<com.selbenix.grasshopper.warehouse.data.model.manifest.Content>(CONTENT_PARCELABLE_ADAPTER);

  static final TypeAdapter<StopToStop> STOP_TO_STOP_SERIALIZABLE_ADAPTER = new SerializableAdapter<StopToStop>();

  static final TypeAdapter<Entry.Status> ENTRY__STATUS_ENUM_ADAPTER = new EnumAdapter<Entry.Status>(Entry.Status.class);

  static final TypeAdapter<Entry.Type> ENTRY__TYPE_ENUM_ADAPTER = new EnumAdapter<Entry.Type>(Entry.Type.class);

  static final Parcelable.Creator<com.selbenix.grasshopper.warehouse.data.model.manifest.Entry> CREATOR = new Parcelable.Creator<com.selbenix.grasshopper.warehouse.data.model.manifest.Entry>() {
    @Override
    public com.selbenix.grasshopper.warehouse.data.model.manifest.Entry createFromParcel(Parcel source) {
      // Both dates share one adapter, so only read order decides which value lands in
      // expectedDeparture and which in expectedArrival. This mirrors the two writes at the top of
      // writeToParcel.
      Date expectedDeparture = Utils.readNullable(source, DATE_SERIALIZABLE_ADAPTER);
      Date expectedArrival = Utils.readNullable(source, DATE_SERIALIZABLE_ADAPTER);
      // stopNumber is a boxed Integer read through the nullable wrapper, so a null stop number
      // comes back as null.
      Integer stopNumber = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // id is the only field read without readNullable, matching the bare STRING_ADAPTER write.
      // Wrapping one side but not the other would shift every following field.
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<com.selbenix.grasshopper.warehouse.data.model.manifest.EntryVerification> verifications = Utils.readNullable(source, ENTRY_VERIFICATION_LIST_ADAPTER);
      List<com.selbenix.grasshopper.warehouse.data.model.manifest.Content> content = Utils.readNullable(source, CONTENT_LIST_ADAPTER);
      Boolean scheduleConfirmed = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
      StopToStop stopToStop = Utils.readNullable(source, STOP_TO_STOP_SERIALIZABLE_ADAPTER);
      Entry.Status status = Utils.readNullable(source, ENTRY__STATUS_ENUM_ADAPTER);
      Entry.Type type = Utils.readNullable(source, ENTRY__TYPE_ENUM_ADAPTER);
      com.selbenix.grasshopper.warehouse.data.model.manifest.Entry value = new Entry();
      value.setExpectedDeparture(expectedDeparture);
      value.setExpectedArrival(expectedArrival);
      value.setStopNumber(stopNumber);
      value.setId(id);
      value.setVerifications(verifications);
      value.setContent(content);
      value.setScheduleConfirmed(scheduleConfirmed);
      value.setStopToStop(stopToStop);
      value.setStatus(status);
      value.setType(type);
      return value;
    }

    @Override
    public com.selbenix.grasshopper.warehouse.data.model.manifest.Entry[] newArray(int size) {
      return new com.selbenix.grasshopper.warehouse.data.model.manifest.Entry[size];
    }
  };

  private PaperParcelEntry() {
  }

  static void writeToParcel(com.selbenix.grasshopper.warehouse.data.model.manifest.Entry value, Parcel dest, int flags) {
    Utils.writeNullable(value.getExpectedDeparture(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(value.getExpectedArrival(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(value.getStopNumber(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    // A null verifications or content list is written as absent and read back as null. An empty
    // list is written with its marker and comes back as an empty list.
    Utils.writeNullable(value.getVerifications(), dest, flags, ENTRY_VERIFICATION_LIST_ADAPTER);
    Utils.writeNullable(value.getContent(), dest, flags, CONTENT_LIST_ADAPTER);
    Utils.writeNullable(value.getScheduleConfirmed(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(value.getStopToStop(), dest, flags, STOP_TO_STOP_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(value.getStatus(), dest, flags, ENTRY__STATUS_ENUM_ADAPTER);
    Utils.writeNullable(value.getType(), dest, flags, ENTRY__TYPE_ENUM_ADAPTER);
  }
}
