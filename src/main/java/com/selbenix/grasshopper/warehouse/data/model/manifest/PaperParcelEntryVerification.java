/*
 * Serializes an EntryVerification into a Parcel and restores it. writeToParcel writes notes,
 * action type, item id, id, verification time and geolocation in that order, and CREATOR reads
 * them back in the same order into a new EntryVerification via its setters. The action type uses
 * the ActionType enum nested in Entry and is the only field carrying a null marker. The
 * Geolocation goes through a Parcelable adapter.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelEntryVerification {
  static final TypeAdapter<Entry.ActionType> ENTRY__ACTION_TYPE_ENUM_ADAPTER = new EnumAdapter<Entry.ActionType>(Entry.ActionType.class);

  static final TypeAdapter<Geolocation> GEOLOCATION_PARCELABLE_ADAPTER = new ParcelableAdapter<Geolocation>(null);

  static final Parcelable.Creator<EntryVerification> CREATOR = new Parcelable.Creator<EntryVerification>() {
    @Override
    public EntryVerification createFromParcel(Parcel source) {
      String notes = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // actionType is read with readNullable because writeToParcel wrote it with writeNullable.
      // The other strings use the bare string adapter on both sides.
      Entry.ActionType actionType = Utils.readNullable(source, ENTRY__ACTION_TYPE_ENUM_ADAPTER);
      String itemId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String verifiedAt = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Geolocation geolocation = GEOLOCATION_PARCELABLE_ADAPTER.readFromParcel(source);
      EntryVerification value = new EntryVerification();
      value.setNotes(notes);
      value.setActionType(actionType);
      value.setItemId(itemId);
      value.setId(id);
      value.setVerifiedAt(verifiedAt);
      value.setGeolocation(geolocation);
      return value;
    }

    @Override
    public EntryVerification[] newArray(int size) {
      return new EntryVerification[size];
    }
  };

  private PaperParcelEntryVerification() {
  }

  static void writeToParcel(EntryVerification value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNotes(), dest, flags);
    Utils.writeNullable(value.getActionType(), dest, flags, ENTRY__ACTION_TYPE_ENUM_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getItemId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVerifiedAt(), dest, flags);
    // Geolocation is written last, so it must also stay the last read in createFromParcel.
    GEOLOCATION_PARCELABLE_ADAPTER.writeToParcel(value.getGeolocation(), dest, flags);
  }
}
