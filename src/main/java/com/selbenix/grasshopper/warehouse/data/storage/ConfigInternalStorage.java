/*
 * Contract for app configuration kept on the device: the location send interval, the printer MAC
 * address, the damage-type and delivery-failure lists, app version strings, and the server and
 * upgrade URLs. Each value has a paired setter and getter.
 */
package com.selbenix.grasshopper.warehouse.data.storage;

import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;

import java.util.Set;

public interface ConfigInternalStorage {

    /**
     * Interval in minutes. PreferenceStorage returns -1 when it was never stored.
     */
    void timeRepeatingSendLocation(int minutes);

    int timeRepeatingSendLocation();

    void setPrinterMacAddress(String printerMacAddress);

    String getPrinterMacAddress();

    void damageTypes(Set<IdNamePair> damageTypes);

    Set<IdNamePair> damageTypes();

    void deliveryFailedReasons(Set<IdNamePair> deliveryFailedReasons);

    Set<IdNamePair> deliveryFailedReasons();

    void minimumAppVersion(String minimumAppVersion);

    String minimumAppVersion();

    void currentAppVersion(String currentAppVersion);

    String currentAppVersion();

    void baseUrl(String baseUrl);

    String baseUrl();

    /**
     * Deletes the stored value so baseUrl() falls back to its default, which in PreferenceStorage
     * is a built-in host.
     */
    void removeBaseUrl();

    void upgradeUrl(String upgradeUrl);

    String upgradeUrl();

    void migrate();
}
