/*
 * Wraps a list of line items with issues so that Gson serializes the whole list under the single
 * key exception, giving the request one top-level field.
 */
package com.selbenix.grasshopper.warehouse.data.api.body;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithIssue;

import java.util.List;

public class LineItemsExceptions {
    @SerializedName("exception")
    final public List<LineItemWithIssue> lineItemsExceptions;

    public LineItemsExceptions(List<LineItemWithIssue> lineItemsExceptions) {
        this.lineItemsExceptions = lineItemsExceptions;
    }
}
