package com.selbenix.grasshopper.warehouse.data.model.config;

import com.google.gson.annotations.SerializedName;

/**
 * A configured choice such as a damage type, kept in sets by PreferenceStorage.
 */
public class IdNamePair {
    @SerializedName("_id")
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
