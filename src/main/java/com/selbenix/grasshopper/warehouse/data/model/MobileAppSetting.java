package com.selbenix.grasshopper.warehouse.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The driver or warehouse part of MobileSetting: which app versions the server accepts and where
 * the newest one is downloaded.
 */
public class MobileAppSetting {

    @SerializedName("minimum_app_version")
    private String minimumAppVersion;
    @SerializedName("current_app_version")
    private String currentAppVersion;
    @SerializedName("upgrade_url")
    private String upgradeUrl;

    public String minimumAppVersion() {
        return minimumAppVersion;
    }

    public String currentAppVersion() {
        return currentAppVersion;
    }

    public String upgradeUrl() {
        return upgradeUrl;
    }
}
