/*
 * Enum tying each image or signature kind to a fixed integer code, exposed through value().
 */
package com.selbenix.grasshopper.warehouse.data.model;

public enum ImageType {
  GENERAL(0),
  SIGNATURE_ACCEPTANCE(1),
  SIGNATURE_REJECTION(2),
  SIGNATURE_DAMANGE(3),
  IMAGE_DELIVERY_LOCATION(4),
  IMAGE_DAMAG_PRODUCT(5),
  IMAGE_REJECT_PRODUCT(6),
  IMAGE_ACCEPTED_PRODUCT(7),
  PRODUCT_RETURN_OR_PICKUP(8),
  SIGNATURE_DELIVERY_FAILED(9),
  INSPECTION(11),
  SIGNATURE_ITEM_PICKUP(12),
  BILL_OF_LADING(13),
  IMAGE_PRODUCT_PICKUP(15),
  SIGNATURE_WAIVER(16),
  IMAGE_WAIVER(17),
  IMAGE_DISPOSE(19),
  SIGNATURE_DISPOSE(20),
  RETURN_TO_VENDOR(21),
  PRE_INSPECTION(22),
  REPAIR_QUOTE(23),
  PRODUCT_IMAGE(24),
  ASSEMBLY_QUOTE(25);

  /**
   * Codes skip 10, 14 and 18, so they differ from ordinal(): INSPECTION has ordinal 10 but value
   * 11, and only value() gives the code.
   */
  int value;

  ImageType(int value) {
    this.value = value;
  }

  public int value() {
    return value;
  }
}
