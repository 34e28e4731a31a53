/*
 * Immutable request body for an assembly quote; Gson writes the expected time under the key
 * total_expected_time, next to the description.
 */
package com.selbenix.grasshopper.warehouse.data.api.body;

import com.google.gson.annotations.SerializedName;

public class AssemblyQuoteBody {
    @SerializedName("total_expected_time")
    private final long totalExpectedTime;
    private final String description;

    public AssemblyQuoteBody(long totalExpectedTime, String description) {
        this.totalExpectedTime = totalExpectedTime;
        this.description = description;
    }
}
