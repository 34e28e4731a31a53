/*
 * Converts an Order to and from an Android Parcel. writeToParcel flattens every field into the
 * parcel in one fixed sequence. CREATOR.createFromParcel reads the fields back in that same
 * sequence, then builds an Order with its no-argument constructor and setters. Nested objects and
 * lists go through the static TypeAdapter fields, which both directions share; strings use
 * STRING_ADAPTER, and primitives use the Parcel's own read and write calls. A Parcel carries no
 * field names, so the read and write sequences must be edited together, field for field.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelOrder {

  /**
   * Adapters for the nested Parcelable fields. Each is built once when the class loads and is
   * reused for both reading and writing. Every ParcelableAdapter in this class is constructed with
   * a null argument.
   */
  static final TypeAdapter<PickupInfo> PICKUP_INFO_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<FreightInfo> FREIGHT_INFO_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  /**
   * Enum adapter bound to ServiceLevel.class. It is only reached through Utils.readNullable and
   * Utils.writeNullable below.
   */
  static final TypeAdapter<ServiceLevel> SERVICE_LEVEL_ENUM_ADAPTER =
      new EnumAdapter<>(ServiceLevel.class);

  static final TypeAdapter<Tracking> TRACKING_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  /**
   * Wraps the element adapter declared just above it. Static fields initialise in textual order,
   * so each list adapter must stay below the element adapter it wraps.
   */
  static final TypeAdapter<List<Tracking>> TRACKING_LIST_ADAPTER =
      new ListAdapter<>(TRACKING_PARCELABLE_ADAPTER);

  static final TypeAdapter<LabelRecipient> LABEL_RECIPIENT_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<List<LabelRecipient>> LABEL_RECIPIENT_LIST_ADAPTER =
      new ListAdapter<>(LABEL_RECIPIENT_PARCELABLE_ADAPTER);

  static final TypeAdapter<Payload> PAYLOAD_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<Payment> PAYMENT_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<LineItem> LINE_ITEM_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<List<LineItem>> LINE_ITEM_LIST_ADAPTER =
      new ListAdapter<>(LINE_ITEM_PARCELABLE_ADAPTER);

  static final TypeAdapter<Retailer> RETAILER_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<Customer> CUSTOMER_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<Delivery> DELIVERY_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<Note> NOTE_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<List<Note>> NOTE_LIST_ADAPTER =
      new ListAdapter<>(NOTE_PARCELABLE_ADAPTER);

  static final TypeAdapter<Status> STATUS_ENUM_ADAPTER =
      new EnumAdapter<>(Status.class);

  /**
   * Rebuilds an Order from a parcel. Every read must follow writeToParcel's sequence exactly,
   * because one missing, extra or wrongly sized read shifts every slot after it.
   */
  static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
    @Override public Order createFromParcel(Parcel in) {
      // This is the same adapter instance as the statically imported STRING_ADAPTER that
      // writeToParcel uses, so strings are encoded identically on both sides.
      String paperparcelOrderInternalId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String paperparcelOrderOrigination = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String paperparcelOrderId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String paperparcelOrderDesignatedRegion = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String paperparcelOrderDesignatedSubRegion = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String paperparcelOrderRefOrderNumber = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String paperparcelOrderSource = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String paperparcelOrderLinkedToOrder = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      PickupInfo pickupInfo = PICKUP_INFO_PARCELABLE_ADAPTER.readFromParcel(in);
      // A primitive slot read with readInt to match writeInt(getV()). Using another width here,
      // such as readDouble, would misalign every later field.
      int paperparcelOrderV = in.readInt();
      String paperparcelOrderUpdatedAt = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String paperparcelOrderSourceAppId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      int paperparcelOrderPreviousStatus = in.readInt();
      FreightInfo freightInfo = FREIGHT_INFO_PARCELABLE_ADAPTER.readFromParcel(in);
      // Numeric slots follow with doubles and an int interleaved. Each read must match its write,
      // for example readDouble for getDeliveryCost and readInt for getTravelTimeFromHub.
      double paperparcelOrderDeliveryCost = in.readDouble();
      double paperparcelOrderStorageCost = in.readDouble();
      double paperparcelOrderTotalPrice = in.readDouble();
      int paperparcelOrderTravelTimeFromHub = in.readInt();
      double paperparcelOrderDistanceFromHub = in.readDouble();
      // Read through Utils.readNullable, pairing with the Utils.writeNullable call for the same
      // field. Both sides must use the same wrapper, or the slot layout will not line up.
      ServiceLevel serviceLevel = Utils.readNullable(in, SERVICE_LEVEL_ENUM_ADAPTER);
      List<Tracking> tracking = Utils.readNullable(in, TRACKING_LIST_ADAPTER);
      List<LabelRecipient> labelRecipients = Utils.readNullable(in, LABEL_RECIPIENT_LIST_ADAPTER);
      Payload payload = PAYLOAD_PARCELABLE_ADAPTER.readFromParcel(in);
      // Booleans travel as ints. writeToParcel stores 1 for true and 0 for false. Only an exact 1
      // reads back as true, so any other int, such as 2, gives false.
      boolean paperparcelOrderHaulAway = in.readInt() == 1;
      boolean paperparcelOrderIsVip = in.readInt() == 1;
      int paperparcelOrderFlag = in.readInt();
      Payment payment = PAYMENT_PARCELABLE_ADAPTER.readFromParcel(in);
      boolean paperparcelOrderSkipNotifyExpiredFlag = in.readInt() == 1;
      String paperparcelOrderCreatedAt = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      List<LineItem> lineItems = Utils.readNullable(in, LINE_ITEM_LIST_ADAPTER);
      Retailer retailer = RETAILER_PARCELABLE_ADAPTER.readFromParcel(in);
      Customer customer = CUSTOMER_PARCELABLE_ADAPTER.readFromParcel(in);
      Delivery delivery = DELIVERY_PARCELABLE_ADAPTER.readFromParcel(in);
      List<Note> notes = Utils.readNullable(in, NOTE_LIST_ADAPTER);
      int paperparcelOrderType = in.readInt();
      Status status = Utils.readNullable(in, STATUS_ENUM_ADAPTER);
      double paperparcelOrderRetailValue = in.readDouble();
      int paperparcelOrderTotalCubes = in.readInt();
      double paperparcelOrderTotalWeight = in.readDouble();
      boolean paperparcelOrderIsTerminal = in.readInt() == 1;
      String paperparcelOrderOrigin = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      boolean paperparcelOrderIsFob = in.readInt() == 1;

      // All fields are read before the Order is created, and then each value is passed unchecked
      // to its setter.
      Order target = new Order();
      target.setInternalId(paperparcelOrderInternalId);
      target.setOrigination(paperparcelOrderOrigination);
      target.setId(paperparcelOrderId);
      target.setDesignatedRegion(paperparcelOrderDesignatedRegion);
      target.setDesignatedSubRegion(paperparcelOrderDesignatedSubRegion);
      target.setRefOrderNumber(paperparcelOrderRefOrderNumber);
      target.setSource(paperparcelOrderSource);
      target.setLinkedToOrder(paperparcelOrderLinkedToOrder);
      target.setPickupInfo(pickupInfo);
      target.setV(paperparcelOrderV);
      target.setUpdatedAt(paperparcelOrderUpdatedAt);
      target.setSourceAppId(paperparcelOrderSourceAppId);
      target.setPreviousStatus(paperparcelOrderPreviousStatus);
      target.setFreightInfo(freightInfo);
      target.setDeliveryCost(paperparcelOrderDeliveryCost);
      target.setStorageCost(paperparcelOrderStorageCost);
      target.setTotalPrice(paperparcelOrderTotalPrice);
      target.setTravelTimeFromHub(paperparcelOrderTravelTimeFromHub);
      target.setDistanceFromHub(paperparcelOrderDistanceFromHub);
      target.setServiceLevel(serviceLevel);
      target.setTracking(tracking);
      target.setLabelRecipients(labelRecipients);
      target.setPayload(payload);
      target.setHaulAway(paperparcelOrderHaulAway);
      target.setIsVip(paperparcelOrderIsVip);
      target.setFlag(paperparcelOrderFlag);
      target.setPayment(payment);
      target.setSkipNotifyExpiredFlag(paperparcelOrderSkipNotifyExpiredFlag);
      target.setCreatedAt(paperparcelOrderCreatedAt);
      target.setLineItems(lineItems);
      target.setRetailer(retailer);
      target.setCustomer(customer);
      target.setDelivery(delivery);
      target.setNotes(notes);
      target.setType(paperparcelOrderType);
      target.setStatus(status);
      target.setRetailValue(paperparcelOrderRetailValue);
      target.setTotalCubes(paperparcelOrderTotalCubes);
      target.setTotalWeight(paperparcelOrderTotalWeight);
      target.setIsTerminal(paperparcelOrderIsTerminal);
      target.setOrigin(paperparcelOrderOrigin);
      target.setIsFob(paperparcelOrderIsFob);
      return target;
    }

    // Returns an array of the requested length with every slot null. A negative size throws
    // NegativeArraySizeException.
    @Override public Order[] newArray(int size) {
      return new Order[size];
    }
  };

  /**
   * No instances are created, because every member of the class is static.
   */
  private PaperParcelOrder() {
  }

  /**
   * Writes the Order's fields in the exact order CREATOR reads them. The sequence is eight
   * strings, pickup info, the int v, two more strings, and so on to isFob. A new field needs its
   * write here and its read at the same position in createFromParcel. flags is passed through to
   * the adapter calls; the direct primitive writes do not use it.
   */
  static void writeToParcel(Order target, Parcel dest, int flags) {
    STRING_ADAPTER.writeToParcel(target.getInternalId(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getOrigination(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getId(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getDesignatedRegion(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getDesignatedSubRegion(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getRefOrderNumber(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getSource(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getLinkedToOrder(), dest, flags);
    // Delegates the nested PickupInfo to its shared adapter, which also reads it back in
    // createFromParcel.
    PICKUP_INFO_PARCELABLE_ADAPTER.writeToParcel(target.getPickupInfo(), dest, flags);
    dest.writeInt(target.getV());
    STRING_ADAPTER.writeToParcel(target.getUpdatedAt(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getSourceAppId(), dest, flags);
    dest.writeInt(target.getPreviousStatus());
    FREIGHT_INFO_PARCELABLE_ADAPTER.writeToParcel(target.getFreightInfo(), dest, flags);
    dest.writeDouble(target.getDeliveryCost());
    dest.writeDouble(target.getStorageCost());
    dest.writeDouble(target.getTotalPrice());
    dest.writeInt(target.getTravelTimeFromHub());
    dest.writeDouble(target.getDistanceFromHub());
    // These fields are wrapped in Utils.writeNullable. The other object fields, such as payload
    // and retailer, call their ParcelableAdapter directly instead.
    Utils.writeNullable(target.getServiceLevel(), dest, flags, SERVICE_LEVEL_ENUM_ADAPTER);
    Utils.writeNullable(target.getTracking(), dest, flags, TRACKING_LIST_ADAPTER);
    Utils.writeNullable(target.getLabelRecipients(), dest, flags, LABEL_RECIPIENT_LIST_ADAPTER);
    PAYLOAD_PARCELABLE_ADAPTER.writeToParcel(target.getPayload(), dest, flags);
    // true is written as 1 and false as 0, matching the == 1 test on the read side.
    dest.writeInt(target.isHaulAway() ? 1 : 0);
    dest.writeInt(target.isIsVip() ? 1 : 0);
    dest.writeInt(target.getFlag());
    PAYMENT_PARCELABLE_ADAPTER.writeToParcel(target.getPayment(), dest, flags);
    dest.writeInt(target.isSkipNotifyExpiredFlag() ? 1 : 0);
    STRING_ADAPTER.writeToParcel(target.getCreatedAt(), dest, flags);
    Utils.writeNullable(target.getLineItems(), dest, flags, LINE_ITEM_LIST_ADAPTER);
    RETAILER_PARCELABLE_ADAPTER.writeToParcel(target.getRetailer(), dest, flags);
    CUSTOMER_PARCELABLE_ADAPTER.writeToParcel(target.getCustomer(), dest, flags);
    DELIVERY_PARCELABLE_ADAPTER.writeToParcel(target.getDelivery(), dest, flags);
    Utils.writeNullable(target.getNotes(), dest, flags, NOTE_LIST_ADAPTER);
    dest.writeInt(target.getType());
    Utils.writeNullable(target.getStatus(), dest, flags, STATUS_ENUM_ADAPTER);
    dest.writeDouble(target.getRetailValue());
    dest.writeInt(target.getTotalCubes());
    dest.writeDouble(target.getTotalWeight());
    dest.writeInt(target.isIsTerminal() ? 1 : 0);
    STRING_ADAPTER.writeToParcel(target.getOrigin(), dest, flags);
    // This is the final slot, and the read side ends with the same readInt. The parcel's position
    // therefore lines up after one Order, which matters when several are written back to back, as
    // in a list.
    dest.writeInt(target.isIsFob() ? 1 : 0);
  }
}
