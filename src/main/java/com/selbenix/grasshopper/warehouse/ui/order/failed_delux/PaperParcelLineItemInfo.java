/*
 * Writes LineItemInfo into an Android Parcel and reads it back in the same field order: item id,
 * description, then the nullable image list. Both directions share one list adapter built on the
 * string adapter.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Holds the Parcelable.Creator for LineItemInfo. The field order in writeToParcel and
 * createFromParcel must match exactly. The private constructor keeps it from being instantiated.
 */
final class PaperParcelLineItemInfo {
  /**
   * The same adapter instance is used for writing and reading, so a list is encoded the same way
   * in both directions.
   */
  static final TypeAdapter<List<String>> STRING_LIST_ADAPTER = new ListAdapter<String>(StaticAdapters.STRING_ADAPTER);

  private PaperParcelLineItemInfo() {
  }

  static void writeToParcel(LineItemInfo value, Parcel output, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getItemId(), output, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDescription(), output, flags);
    // The images may be null. writeNullable pairs with the readNullable call in createFromParcel,
    // so a null list comes back as null.
    Utils.writeNullable(value.getImages(), output, flags, STRING_LIST_ADAPTER);
  }

  static final Parcelable.Creator<LineItemInfo> CREATOR = new Parcelable.Creator<LineItemInfo>() {
    @Override
    public LineItemInfo createFromParcel(Parcel in) {
      String itemId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String description = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      List<String> images = Utils.readNullable(in, STRING_LIST_ADAPTER);
      // The object is built with the no-arg constructor and then filled through setters, in the
      // same order the values were read.
      LineItemInfo value = new LineItemInfo();
      value.setItemId(itemId);
      value.setDescription(description);
      value.setImages(images);
      return value;
    }

    @Override
    public LineItemInfo[] newArray(int size) {
      return new LineItemInfo[size];
    }
  };
}
