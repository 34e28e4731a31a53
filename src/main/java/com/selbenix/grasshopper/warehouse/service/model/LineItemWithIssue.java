/*
 * Pairs a line item id with an issue, keeping the IssueType only as its int code so Gson writes
 * plain "item_id" and "type" fields.
 */
package com.selbenix.grasshopper.warehouse.service.model;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.order.IssueType;

public class LineItemWithIssue {

    @SerializedName("item_id")
    final public String itemId;

    @SerializedName("type")
    final public int type;

    public LineItemWithIssue(String itemId, IssueType type) {
        this.itemId = itemId;
        this.type = type.value();
    }

}
