/*
 * Maps the issue codes 1 and 2 to constants, both when Gson reads the codes and through
 * valueOf(int).
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import com.google.gson.annotations.SerializedName;

public enum IssueType {

    @SerializedName("1")
    NOT_AT_LOCATION(1),
    @SerializedName("2")
    NOT_RECEIVED(2);

    private final int value;

    IssueType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Scans every constant for a matching code and returns null for an unknown one, so valueOf(3)
     * gives null.
     */
    public static IssueType valueOf(int value) {
        for (int i = 0; i < IssueType.values().length; ++i) {
            if (IssueType.values()[i].value() == value) {
                return IssueType.values()[i];
            }
        }
        return null;
    }
}
