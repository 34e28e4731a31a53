/*
 * Gson target for an incoming message carrying text, an action, a location, an id, an item id and
 * a type.
 */
package com.selbenix.grasshopper.warehouse.data.model;

import com.google.gson.annotations.SerializedName;

public class ReceiveMessage {

    @SerializedName("message")
    private String message;
    /**
     * action and type are primitive shorts, so a missing key leaves them at 0.
     */
    @SerializedName("action")
    private short action;
    @SerializedName("location")
    private String location;
    @SerializedName("_id")
    private String id;
    @SerializedName("item_id")
    private String lineItemId;
    @SerializedName("type")
    private short type;

    /**
     * Only message has an accessor; the other parsed fields have none in this class.
     */
    public String getMessage() {
        return message;
    }
}
