/*
 * Moves a Content between a Parcel and a new instance. writeToParcel puts its seven fields into
 * the parcel in a fixed order, and CREATOR reads them back in that same order, applying each
 * through a setter on a fresh Content. Nested LineItem and Order values and the Status enum each
 * go through a shared static adapter. Only the status carries a null marker, so the write and read
 * sequences must always change together.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelContent {
  static final TypeAdapter<LineItem> LINE_ITEM_PARCELABLE_ADAPTER = new ParcelableAdapter<LineItem>(null);

  static final TypeAdapter<Status> STATUS_ENUM_ADAPTER = new EnumAdapter<Status>(Status.class);

  static final TypeAdapter<Order> ORDER_PARCELABLE_ADAPTER = new ParcelableAdapter<Order>(null);

  /**
   * A Parcel holds no field names, so it is read by position. Each read here must mirror the
   * matching write in writeToParcel, or every later field is taken from the wrong bytes.
   */
  static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
    @Override
    public Content createFromParcel(Parcel source) {
      String itemId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String orderId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      LineItem lineItem = LINE_ITEM_PARCELABLE_ADAPTER.readFromParcel(source);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String addedAt = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Status is read through readNullable, pairing with writeNullable below, so a null status
      // round-trips as null.
      Status status = Utils.readNullable(source, STATUS_ENUM_ADAPTER);
      Order order = ORDER_PARCELABLE_ADAPTER.readFromParcel(source);
      Content value = new Content();
      value.setItemId(itemId);
      value.setOrderId(orderId);
      value.setLineItem(lineItem);
      value.setId(id);
      value.setAddedAt(addedAt);
      value.setStatus(status);
      value.setItemOrder(order);
      return value;
    }

    @Override
    public Content[] newArray(int size) {
      return new Content[size];
    }
  };

  private PaperParcelContent() {
  }

  static void writeToParcel(Content value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getItemId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOrderId(), dest, flags);
    LINE_ITEM_PARCELABLE_ADAPTER.writeToParcel(value.getLineItem(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAddedAt(), dest, flags);
    Utils.writeNullable(value.getStatus(), dest, flags, STATUS_ENUM_ADAPTER);
    ORDER_PARCELABLE_ADAPTER.writeToParcel(value.getItemOrder(), dest, flags);
  }
}
