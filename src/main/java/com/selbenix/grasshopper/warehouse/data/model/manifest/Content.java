/*
 * Content is one item of a manifest entry, which Gson reads from JSON and which is parcelled
 * through PaperParcelContent. It carries plain ids next to nested LineItem and Order objects, and
 * each of these is null when its key is missing from the JSON.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;

import paperparcel.PaperParcel;

@PaperParcel
public class Content implements Parcelable {
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("line_item")
    private LineItem lineItem;
    @SerializedName("_id")
    private String id;
    @SerializedName("added_at")
    private String addedAt;
    /**
     * This field uses the order Status type, not the nested Status of Entry.
     */
    private Status status;
    /**
     * The field is read from the JSON key "order" but is named itemOrder, so its accessors are
     * getItemOrder and setItemOrder.
     */
    @SerializedName("order")
    private Order itemOrder;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public LineItem getLineItem() {
        return lineItem;
    }

    public void setLineItem(LineItem lineItem) {
        this.lineItem = lineItem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Order getItemOrder() {
        return itemOrder;
    }

    public void setItemOrder(Order itemOrder) {
        this.itemOrder = itemOrder;
    }

    /**
     * Android looks up this static field to rebuild a Content from a Parcel.
     */
    public static final Creator<Content> CREATOR = PaperParcelContent.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelContent.writeToParcel(this, dest, flags);
    }
}
