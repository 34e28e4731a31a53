/*
 * Maps a user record from JSON through Gson: @SerializedName ties snake_case keys such as
 * user_name and _id to camelCase fields, and @Expose marks each field for inclusion when Gson is
 * built to require that annotation. The class only exposes getters and assigns nothing itself.
 */
package com.selbenix.grasshopper.warehouse.data.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {
    public String getId() {

        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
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

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Timestamps stay as raw strings, and no date parsing happens here.
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getDefaultRegionId() {
        return defaultRegionId;
    }

    public List<String> getEnabledForRegions() {
        return enabledForRegions;
    }

    public List<Integer> getScope() {
        return scope;
    }

    public List<UserAttribute> getAttribute() {
        return attribute;
    }

    public String getCreated() {
        return created;
    }

    public int getStatus() {
        return status;
    }

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @Expose
    private String email;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * Primitive int, so a missing type key leaves 0 rather than null; status behaves the same way.
     */
    @Expose
    private int type;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("last_login")
    @Expose
    private String lastLogin;
    @SerializedName("default_region_id")
    @Expose
    private String defaultRegionId;
    /**
     * With explicit null initializers, the three list getters return null rather than an empty
     * list when the JSON lacks the key, so callers must null-check.
     */
    @SerializedName("enabled_for_regions")
    @Expose
    private List<String> enabledForRegions = null;
    @Expose
    private List<Integer> scope = null;
    @Expose
    private List<UserAttribute> attribute = null;
    @Expose
    private String created;
    @Expose
    private int status;
}
