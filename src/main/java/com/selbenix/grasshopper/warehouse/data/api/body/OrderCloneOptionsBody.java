/*
 * Wraps OrderCloneOptions so that Gson nests them under an options key in the request body.
 */
package com.selbenix.grasshopper.warehouse.data.api.body;

import com.google.gson.annotations.SerializedName;

public class OrderCloneOptionsBody {
    @SerializedName("options")
    final public OrderCloneOptions options;

    public OrderCloneOptionsBody(OrderCloneOptions options) {
        this.options = options;
    }
}
