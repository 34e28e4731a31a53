package com.selbenix.grasshopper.warehouse.data.model.manifest;

import com.google.gson.annotations.SerializedName;

public class SimpleUser {
    @SerializedName("_id")
    private String id;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private int type;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getType() {
        return type;
    }
}
