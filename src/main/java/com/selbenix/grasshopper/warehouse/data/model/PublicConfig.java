/*
 * Gson-mapped public configuration: an id, mobile settings, a system time string, a Stripe public
 * key, two support contacts and a list of sites held as Company objects. Each field has a plain
 * getter and setter with no checks or copying.
 */
package com.selbenix.grasshopper.warehouse.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PublicConfig {
  @SerializedName("_id")
  private String id;

  @SerializedName("mobile_settings")
  private MobileSetting mobileSetting;

  /**
   * Kept as the raw string; nothing here parses it into a time type.
   */
  @SerializedName("system_time")
  private String systemTime;

  /**
   * With no SerializedName, Gson looks for the key stripePublicKey as spelled, unless the Gson
   * instance sets a naming policy.
   */
  private String stripePublicKey;

  @SerializedName("customer_service")
  private Contact customerService;

  @SerializedName("technical_support")
  private Contact technicalSupport;

  private List<Company> sites;

  public MobileSetting mobileSetting() {
    return mobileSetting;
  }

  public void setMobileSetting(MobileSetting mobileSetting) {
    this.mobileSetting = mobileSetting;
  }

  public String id() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String systemTime() {
    return systemTime;
  }

  public void setSystemTime(String systemTime) {
    this.systemTime = systemTime;
  }

  public String stripePublicKey() {
    return stripePublicKey;
  }

  public void setStripePublicKey(String stripePublicKey) {
    this.stripePublicKey = stripePublicKey;
  }

  public Contact customerService() {
    return customerService;
  }

  public void setCustomerService(Contact customerService) {
    this.customerService = customerService;
  }

  public Contact technicalSupport() {
    return technicalSupport;
  }

  public void setTechnicalSupport(Contact technicalSupport) {
    this.technicalSupport = technicalSupport;
  }

  /**
   * Returns the stored list itself, so a caller's changes alter this config; it is null when sites
   * is absent from the JSON.
   */
  public List<Company> sites() {
    return sites;
  }

  public void setSites(List<Company> sites) {
    this.sites = sites;
  }
}
