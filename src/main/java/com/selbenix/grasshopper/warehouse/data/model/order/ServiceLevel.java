/*
 * Lists delivery service levels. Gson maps each short JSON code, such as "wg" or
 * "pick_consolidate", to its constant and writes the constant back as that code.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import com.google.gson.annotations.SerializedName;

public enum ServiceLevel {
    @SerializedName("wg")
    WHITE_GLOVE,
    @SerializedName("rocp")
    ROC_PLUS,
    @SerializedName("roc")
    ROC,
    @SerializedName("thr")
    THRESHOLD,
    @SerializedName("b2b")
    B2B,
    @SerializedName("blnk")
    BLANKET_WRAP,
    @SerializedName("curb")
    CURBSIDE,
    @SerializedName("pick_consolidate")
    PICK_CONSOLIDATE,
    @SerializedName("parcel")
    PARCEL,
    @SerializedName("express")
    EXPRESS
}
