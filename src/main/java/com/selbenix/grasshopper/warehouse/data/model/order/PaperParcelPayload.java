/*
 * Flattens a Payload into a Parcel as eighteen strings and rebuilds it from one. writeToParcel
 * writes each getter's value through STRING_ADAPTER. CREATOR.createFromParcel reads eighteen
 * strings back in the same order, then fills a new Payload with its setters. Every slot has the
 * same type, so the two sequences must be kept aligned by hand. Swapping two lines on only one
 * side still parses without error but moves values into the wrong fields.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelPayload {

  /**
   * Reads the strings in writeToParcel's order. For example, the first string read is whatever
   * getEmail returned when the Payload was written, and the last is getBillNumber's value.
   */
  static final Parcelable.Creator<Payload> CREATOR = new Parcelable.Creator<Payload>() {
    @Override public Payload createFromParcel(Parcel in) {
      String paperparcelPayloadEmail = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadPhone = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadCityStateZip = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadAddress = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadCustomerName = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadIltBarcode = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadTraceNumber = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadTraceType = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadDescription = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadRateType = STRING_ADAPTER.readFromParcel(in);
      // Rate, total charges, weight and pieces are carried as strings, so no numeric parsing
      // happens here and they come back exactly as written.
      String paperparcelPayloadRate = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadTotalCharges = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadWeight = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadPieces = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadConsignee = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadShipper = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadCurrentStatus = STRING_ADAPTER.readFromParcel(in);
      String paperparcelPayloadBillNumber = STRING_ADAPTER.readFromParcel(in);

      // A fresh Payload is filled only after all eighteen reads, and each value is passed
      // unchecked to its setter.
      Payload target = new Payload();
      target.setEmail(paperparcelPayloadEmail);
      target.setPhone(paperparcelPayloadPhone);
      target.setCityStateZip(paperparcelPayloadCityStateZip);
      target.setAddress(paperparcelPayloadAddress);
      target.setCustomerName(paperparcelPayloadCustomerName);
      target.setIltBarcode(paperparcelPayloadIltBarcode);
      target.setTraceNumber(paperparcelPayloadTraceNumber);
      target.setTraceType(paperparcelPayloadTraceType);
      target.setDescription(paperparcelPayloadDescription);
      target.setRateType(paperparcelPayloadRateType);
      target.setRate(paperparcelPayloadRate);
      target.setTotalCharges(paperparcelPayloadTotalCharges);
      target.setWeight(paperparcelPayloadWeight);
      target.setPieces(paperparcelPayloadPieces);
      target.setConsignee(paperparcelPayloadConsignee);
      target.setShipper(paperparcelPayloadShipper);
      target.setCurrentStatus(paperparcelPayloadCurrentStatus);
      target.setBillNumber(paperparcelPayloadBillNumber);
      return target;
    }

    // Returns an array of the requested length with every slot null.
    @Override public Payload[] newArray(int size) {
      return new Payload[size];
    }
  };

  /**
   * No instances are created, because all members are static.
   */
  private PaperParcelPayload() {
  }

  /**
   * Writes one string per field, in the order createFromParcel reads them. A new field needs a
   * write and a read at matching positions on both sides.
   */
  static void writeToParcel(Payload target, Parcel dest, int flags) {
    STRING_ADAPTER.writeToParcel(target.getEmail(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getPhone(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getCityStateZip(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getAddress(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getCustomerName(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getIltBarcode(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getTraceNumber(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getTraceType(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getDescription(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getRateType(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getRate(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getTotalCharges(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getWeight(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getPieces(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getConsignee(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getShipper(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getCurrentStatus(), dest, flags);
    STRING_ADAPTER.writeToParcel(target.getBillNumber(), dest, flags);
  }
}
