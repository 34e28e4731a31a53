/*
 * Lists the ways an order can be cloned, each with an int code equal to its Gson name, so SPLIT is
 * written as "5" and value() returns 5.
 */
package com.selbenix.grasshopper.warehouse.service.model;

import com.google.gson.annotations.SerializedName;

public enum OrderCloneType {

    @SerializedName("1")
    REDELIVERY(1),

    @SerializedName("2")
    RETURN_AUTHORIZATION(2),

    @SerializedName("3")
    DISPOSE(3),

    @SerializedName("4")
    REPAIR(4),

    @SerializedName("5")
    SPLIT(5);

    private final int value;

    OrderCloneType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

}
