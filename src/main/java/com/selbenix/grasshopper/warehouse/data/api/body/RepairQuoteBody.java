/*
 * Immutable request body for a repair quote, holding the chosen line item ids, expected total
 * time, material cost and description.
 */
package com.selbenix.grasshopper.warehouse.data.api.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepairQuoteBody {
    /**
     * Gson maps the first three fields to the keys line_items, total_expected_time and
     * cost_of_material.
     */
    @SerializedName("line_items")
    private final List<String> lineItemInfoIds;
    @SerializedName("total_expected_time")
    private final long totalExpectedTime;
    @SerializedName("cost_of_material")
    private final double costOfMaterial;
    private final String description;

    public RepairQuoteBody(List<String> lineItemInfoIds, long totalExpectedTime, double costOfMaterial, String description) {
        this.lineItemInfoIds = lineItemInfoIds;
        this.totalExpectedTime = totalExpectedTime;
        this.costOfMaterial = costOfMaterial;
        this.description = description;
    }
}
