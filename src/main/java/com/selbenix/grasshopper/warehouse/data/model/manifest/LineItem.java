/*
 * One line item of a manifest as the server describes it: its order, product details, freight and
 * vendor data, tracking, damage report, locations and status. Gson fills the fields from JSON,
 * using the @SerializedName key where the server's name differs and the field name otherwise. Keys
 * missing from the JSON leave objects and lists null and numbers at 0. The class is Parcelable
 * through PaperParcel, so a whole item can travel in a Bundle or Intent between screens.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.order.DamageReport;
import com.selbenix.grasshopper.warehouse.data.model.order.FreightInfo;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.data.model.order.Tracking;
import com.selbenix.grasshopper.warehouse.data.model.order.VendorInfo;

import java.util.List;

import paperparcel.PaperParcel;

/**
 * The annotation ties this class to PaperParcelLineItem, whose CREATOR and writeToParcel are used
 * at the bottom of the class.
 */
@PaperParcel
public class LineItem implements Parcelable {
    @SerializedName("order_id")
    private String orderId;
    /**
     * The server's _id key becomes id; orderId, just above, comes from order_id and links the item
     * to its order.
     */
    @SerializedName("_id")
    private String id;
    private String category;
    private String sku;
    private String name;
    @SerializedName("internal_id")
    private String internalId;
    @SerializedName("freight_info")
    private FreightInfo freightInfo;
    private List<Tracking> tracking;
    @SerializedName("damage_report")
    private DamageReport damageReport;
    /**
     * Held as text under the in_warehouse key, not as a boolean.
     */
    @SerializedName("in_warehouse")
    private String inWarehouse;
    @SerializedName("vendor_info")
    private VendorInfo vendorInfo;
    private String vendor;
    private int quantity;
    private int packages;
    /**
     * Each Location carries its own is_actual flag. latestLocationName below arrives separately
     * under latest_location_name, and this class does nothing to keep the two in step.
     */
    private List<Location> locations;
    /**
     * The value LineItemRepository compares against when it leaves out items whose status is in a
     * given set.
     */
    private Status status;
    /**
     * Numeric fields stay at 0 when their key is absent, which cannot be told apart from a real
     * zero sent by the server.
     */
    @SerializedName("retail_value")
    private double retailValue;
    private int cube;
    private double weight;
    @SerializedName("latest_location_name")
    private String latestLocationName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public FreightInfo getFreightInfo() {
        return freightInfo;
    }

    public void setFreightInfo(FreightInfo freightInfo) {
        this.freightInfo = freightInfo;
    }

    public List<Tracking> getTracking() {
        return tracking;
    }

    public void setTracking(List<Tracking> tracking) {
        this.tracking = tracking;
    }

    public DamageReport getDamageReport() {
        return damageReport;
    }

    public void setDamageReport(DamageReport damageReport) {
        this.damageReport = damageReport;
    }

    public String getInWarehouse() {
        return inWarehouse;
    }

    public void setInWarehouse(String inWarehouse) {
        this.inWarehouse = inWarehouse;
    }

    public VendorInfo getVendorInfo() {
        return vendorInfo;
    }

    public void setVendorInfo(VendorInfo vendorInfo) {
        this.vendorInfo = vendorInfo;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getPackages() {
        return packages;
    }

    public void setPackages(int packages) {
        this.packages = packages;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public double getRetailValue() {
        return retailValue;
    }

    public void setRetailValue(double retailValue) {
        this.retailValue = retailValue;
    }

    public int getCube() {
        return cube;
    }

    public void setCube(int cube) {
        this.cube = cube;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getLatestLocationName() {
        return latestLocationName;
    }

    public void setLatestLocationName(String latestLocationName) {
        this.latestLocationName = latestLocationName;
    }

    /**
     * Android reads this public static CREATOR by name when it rebuilds an item from a Parcel; it
     * delegates to PaperParcelLineItem.
     */
    public static final Creator<LineItem> CREATOR = PaperParcelLineItem.CREATOR;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writing is delegated to the same helper that backs CREATOR, so the order in which fields are
     * written matches the order in which they are read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelLineItem.writeToParcel(this, dest, flags);
    }
}
