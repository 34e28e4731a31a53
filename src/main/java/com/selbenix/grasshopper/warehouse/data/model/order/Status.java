/*
 * Lists order statuses, each paired with an int code. Constants with a SerializedName map to and
 * from JSON strings of their code, for example "5" for DELIVERED. valueOf(int) finds a constant
 * from a code, and the two static checks group statuses into end states and in-progress action
 * states.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import com.google.gson.annotations.SerializedName;

public enum Status {
    @SerializedName("-10")
    QUOTE(-10),
    @SerializedName("0")
    PRE_APPROVED(0),
    @SerializedName("1")
    PENDING_ARRIVAL(1),
    @SerializedName("2")
    PENDING_CARRIER_PICKUP(2),
    @SerializedName("3")
    RECEIVED(3),
    @SerializedName("4")
    OUT_FOR_DELIVERY(4),
    @SerializedName("5")
    DELIVERED(5),
    @SerializedName("6")
    CANCELLED(6),
    @SerializedName("7")
    REJECTED(7),
    @SerializedName("8")
    HOLD(8),
    @SerializedName("9")
    DAMAGED(9),
    @SerializedName("10")
    IN_TRANSIT(10),
    @SerializedName("11")
    RETURNED(11),
    @SerializedName("12")
    CUSTOMER_PICKUP(12),
    @SerializedName("13")
    PENDING_RETURN(13),
    @SerializedName("14")
    IN_TRANSIT_OR_RETURN(14),
    @SerializedName("15")
    CONSOLIDATED(15),
    @SerializedName("16")
    CONSOLIDATED_PENDING_RETURN(16),
    @SerializedName("17")
    CONSOLIDATED_PENDING_DISPOSITION(17),
    @SerializedName("18")
    DISPOSED(18),
    @SerializedName("20")
    DELIVERY_FAILED(20),
    @SerializedName("21")
    FAILED_DELUX(21),
    @SerializedName("22")
    INSPECTION(22),
    @SerializedName("23")
    PICKED_PENDING_LOAD(23),
    @SerializedName("24")
    IN_TRANSIT_TO_CROSS_DOCK(24),
    @SerializedName("25")
    PRE_INSPECTION(25),
    @SerializedName("26")
    PICKED_PENDING_LH_LOAD(26),
    /**
     * These constants have no SerializedName, so Gson reads and writes them by their constant
     * names instead of their codes.
     */
    ACCEPT_IN_PROGRESS(-20),
    REJECT_IN_PROGRESS(-30),
    DAMAGE_IN_PROGRESS(-40),
    PICKUP_IN_PROGRESS(-50),
    DEFAULT_PROGRESS(-60),
    NONE(-1000);

    int value;

    Status(int value) {
        this.value = value;
    }

    /**
     * A linear scan over all constants returns the first one whose code matches, or null when no
     * code matches. For example, no constant has code 19, so valueOf(19) returns null and callers
     * must handle that.
     */
    public static Status valueOf(int value) {
        for (Status status : Status.values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }

    /**
     * Returns true for seven end states. A null status fails every comparison and yields false.
     */
    public static boolean isTerminate(Status status) {
        return status == CANCELLED || status == DELIVERED || status == REJECTED ||
                status == DAMAGED || status == RETURNED || status == DELIVERY_FAILED
                || status == DISPOSED;
    }

    /**
     * Covers the four negative action states only. DEFAULT_PROGRESS, NONE and null all give false.
     */
    public static boolean isInProgress(Status status) {
        return status == ACCEPT_IN_PROGRESS || status == REJECT_IN_PROGRESS
               || status == DAMAGE_IN_PROGRESS || status == PICKUP_IN_PROGRESS;
    }

    public int value() {
        return value;
    }

}
