/*
 * Copies a LineItem into a Parcel and back. writeToParcel writes twenty fields in a fixed
 * sequence, and CREATOR reads the same sequence into a new LineItem through its setters. Strings
 * use the shared string adapter, and the nested order types and Location go through Parcelable
 * adapters. The tracking and location lists wrap those adapters in ListAdapter, and Status uses an
 * enum adapter. quantity, packages, cube, retailValue and weight are primitives written raw with
 * no null marker, while the two lists and the status carry one.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.order.DamageReport;
import com.selbenix.grasshopper.warehouse.data.model.order.FreightInfo;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.data.model.order.Tracking;
import com.selbenix.grasshopper.warehouse.data.model.order.VendorInfo;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelLineItem {
  static final TypeAdapter<FreightInfo> FREIGHT_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<FreightInfo>(null);

  static final TypeAdapter<Tracking> TRACKING_PARCELABLE_ADAPTER = new ParcelableAdapter<Tracking>(null);

  /**
   * ListAdapter takes the element adapter declared just above. Static fields initialize in textual
   * order, so the element adapter must stay first or this list would be built around null.
   */
  static final TypeAdapter<List<Tracking>> TRACKING_LIST_ADAPTER = new ListAdapter<Tracking>(TRACKING_PARCELABLE_ADAPTER);

  static final TypeAdapter<DamageReport> DAMAGE_REPORT_PARCELABLE_ADAPTER = new ParcelableAdapter<DamageReport>(null);

  static final TypeAdapter<VendorInfo> VENDOR_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<VendorInfo>(null);

  static final TypeAdapter<Location> LOCATION_PARCELABLE_ADAPTER = new ParcelableAdapter<Location>(null);

  /**
   * The same ordering rule as TRACKING_LIST_ADAPTER applies: LOCATION_PARCELABLE_ADAPTER must be
   * initialized before this line.
   */
  static final TypeAdapter<List<Location>> LOCATION_LIST_ADAPTER = new ListAdapter<Location>(LOCATION_PARCELABLE_ADAPTER);

  static final TypeAdapter<Status> STATUS_ENUM_ADAPTER = new EnumAdapter<Status>(Status.class);

  static final Parcelable.Creator<LineItem> CREATOR = new Parcelable.Creator<LineItem>() {
    @Override
    public LineItem createFromParcel(Parcel source) {
      String orderId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String category = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sku = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String internalId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      FreightInfo freightInfo = FREIGHT_INFO_PARCELABLE_ADAPTER.readFromParcel(source);
      List<Tracking> tracking = Utils.readNullable(source, TRACKING_LIST_ADAPTER);
      DamageReport damageReport = DAMAGE_REPORT_PARCELABLE_ADAPTER.readFromParcel(source);
      String inWarehouse = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      VendorInfo vendorInfo = VENDOR_INFO_PARCELABLE_ADAPTER.readFromParcel(source);
      String vendor = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // quantity and packages are both raw ints read back to back. Swapping these two reads still
      // compiles but silently exchanges the values: a line item written with quantity 3 and
      // packages 1 would come back with quantity 1 and packages 3.
      int quantity = source.readInt();
      int packages = source.readInt();
      List<Location> locations = Utils.readNullable(source, LOCATION_LIST_ADAPTER);
      Status status = Utils.readNullable(source, STATUS_ENUM_ADAPTER);
      // retailValue, cube and weight alternate double, int, double. Each read has to use the same
      // primitive width as its write. A readInt where writeDouble was used consumes too few bytes
      // and misaligns everything after it, including latestLocationName.
      double retailValue = source.readDouble();
      int cube = source.readInt();
      double weight = source.readDouble();
      String latestLocationName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      LineItem value = new LineItem();
      value.setOrderId(orderId);
      value.setId(id);
      value.setCategory(category);
      value.setSku(sku);
      value.setName(name);
      value.setInternalId(internalId);
      value.setFreightInfo(freightInfo);
      value.setTracking(tracking);
      value.setDamageReport(damageReport);
      value.setInWarehouse(inWarehouse);
      value.setVendorInfo(vendorInfo);
      value.setVendor(vendor);
      value.setQuantity(quantity);
      value.setPackages(packages);
      value.setLocations(locations);
      value.setStatus(status);
      value.setRetailValue(retailValue);
      value.setCube(cube);
      value.setWeight(weight);
      value.setLatestLocationName(latestLocationName);
      return value;
    }

    @Override
    public LineItem[] newArray(int size) {
      return new LineItem[size];
    }
  };

  private PaperParcelLineItem() {
  }

  static void writeToParcel(LineItem value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOrderId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCategory(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSku(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getInternalId(), dest, flags);
    FREIGHT_INFO_PARCELABLE_ADAPTER.writeToParcel(value.getFreightInfo(), dest, flags);
    // tracking goes through writeNullable, so a null list reads back as null while an empty list
    // reads back empty.
    Utils.writeNullable(value.getTracking(), dest, flags, TRACKING_LIST_ADAPTER);
    DAMAGE_REPORT_PARCELABLE_ADAPTER.writeToParcel(value.getDamageReport(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getInWarehouse(), dest, flags);
    VENDOR_INFO_PARCELABLE_ADAPTER.writeToParcel(value.getVendorInfo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVendor(), dest, flags);
    dest.writeInt(value.getQuantity());
    dest.writeInt(value.getPackages());
    Utils.writeNullable(value.getLocations(), dest, flags, LOCATION_LIST_ADAPTER);
    Utils.writeNullable(value.getStatus(), dest, flags, STATUS_ENUM_ADAPTER);
    dest.writeDouble(value.getRetailValue());
    dest.writeInt(value.getCube());
    dest.writeDouble(value.getWeight());
    // latestLocationName is the final field. Anything added to LineItem must be placed at matching
    // positions both here and in createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLatestLocationName(), dest, flags);
  }
}
