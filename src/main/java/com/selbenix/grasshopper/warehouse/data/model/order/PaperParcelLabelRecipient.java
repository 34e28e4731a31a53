/*
 * Parcels a LabelRecipient as an int contact type followed by the contact, id and added strings,
 * and rebuilds it with setters.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelLabelRecipient {
  static final Parcelable.Creator<LabelRecipient> CREATOR = new Parcelable.Creator<LabelRecipient>() {
    @Override
    public LabelRecipient createFromParcel(Parcel source) {
      // The int is read first because writeToParcel writes it first. Reading a string first would
      // misread every value that follows.
      int contactType = source.readInt();
      String contact = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String added = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      LabelRecipient recipient = new LabelRecipient();
      recipient.setContactType(contactType);
      recipient.setContact(contact);
      recipient.setId(id);
      recipient.setAdded(added);
      return recipient;
    }

    @Override
    public LabelRecipient[] newArray(int size) {
      return new LabelRecipient[size];
    }
  };

  private PaperParcelLabelRecipient() {
  }

  /**
   * Any change to this write order needs the same change to the reads in the CREATOR, because the
   * parcel carries no field names.
   */
  static void writeToParcel(LabelRecipient value, Parcel dest, int flags) {
    dest.writeInt(value.getContactType());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getContact(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAdded(), dest, flags);
  }
}
