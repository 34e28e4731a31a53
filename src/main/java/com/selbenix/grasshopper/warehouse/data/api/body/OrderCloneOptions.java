/*
 * Options for cloning an order, which Gson writes under the keys note, type and line_items.
 */
package com.selbenix.grasshopper.warehouse.data.api.body;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.service.model.OrderCloneType;

import java.util.List;

public class OrderCloneOptions {
    @SerializedName("note")
    final public String note;
    @SerializedName("type")
    final public int type;
    @SerializedName("line_items")
    final private List<String> lineItemsIds;

    public OrderCloneOptions(String note, OrderCloneType type, List<String> lineItemsIds) {
        this.note = note;
        // The enum is stored as its int value(), so the JSON carries a number; a null type throws
        // NullPointerException here.
        this.type = type.value();
        this.lineItemsIds = lineItemsIds;
    }
}
