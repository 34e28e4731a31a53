/*
 * Implements both user and config storage over one private SharedPreferences file, so session data
 * and settings share one namespace of string keys. Scalar values are written and read directly,
 * and each getter supplies its own default when the key is missing. The two IdNamePair sets pass
 * through the injected TypeAdapter, which decides how they are encoded under their keys. Every
 * direct write goes through apply(), so the in-memory value changes at once and reaches disk
 * asynchronously.
 */
package com.selbenix.grasshopper.warehouse.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

public class PreferenceStorage implements UserInternalStorage, ConfigInternalStorage {

    /**
     * All keys live in the same file, so each string must stay unique, and renaming one leaves
     * values saved under the old key unreachable.
     */
    private static final String ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY";
    private static final String USERNAME_KEY = "USERNAME_KEY";
    private static final String COMPANY_KEY = "COMPANY_KEY";
    private static final String FIRST_START_KEY = "FIRST_START_KEY";
    private static final String SETTING_CAMERA_FLASH = "CAMERA_FLASH";
    /**
     * NAME is the preferences file name and also the key that getName and setName use for the
     * user's display name.
     */
    private static final String NAME = "DeliverightPrefs";
    private static final String SETTING_PRINTER_MAC_ADDRESS = "PRINTER_MAC_ADDRESS";
    private static final String TIME_REPEATING_GET_LOCATION = "TIME_REPEATING_GET_LOCATION";
    private static final String DAMAGE_TYPES = "DAMAGE_TYPES";
    private static final String DELIVERY_FAILED_REASONS = "DELIVERY_FAILED_REASONS";
    private static final String MINIMUM_APP_VERSION_KEY = "MINIMUM_APP_VERSION_KEY";
    private static final String CURRENT_APP_VERSION_KEY = "CURRENT_APP_VERSION_KEY";
    private static final String BASE_URL_KEY = "BASE_URL_KEY";
    private static final String APP_UPGRADE_URL_KEY = "APP_UPGRADE_URL_KEY";

    private SharedPreferences prefs;
    /**
     * Encodes and decodes the damage-type and delivery-failure sets, and the preference file
     * itself is passed on each call.
     */
    private TypeAdapter<Set<IdNamePair>> idNamePairTypeAdapter;

    @Inject
    public PreferenceStorage(Context context, TypeAdapter<Set<IdNamePair>> idNamePairTypeAdapter) {
        // MODE_PRIVATE restricts the file to the calling app.
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        this.idNamePairTypeAdapter = idNamePairTypeAdapter;
    }

    @Override
    public void token(String token) {
        // apply() updates the in-memory map immediately, so a following token() call already sees
        // the new value before the disk write finishes.
        prefs.edit().putString(ACCESS_TOKEN_KEY, token).apply();
    }

    @Override
    public String token() {
        // Null when no token has been stored, or after clearSession.
        return prefs.getString(ACCESS_TOKEN_KEY, null);
    }

    @Override
    public void username(String username) {
        prefs.edit().putString(USERNAME_KEY, username).apply();

    }
    @Override
    public void removeUsername() {
        // After removal, username() returns null again.
        prefs.edit().remove(USERNAME_KEY).apply();
    }

    @Override
    public String username() {
        return prefs.getString(USERNAME_KEY, null);
    }

    @Override
    public void company(String company) {
        prefs.edit().putString(COMPANY_KEY, company).apply();
    }

    @Override
    public String company() {
        return prefs.getString(COMPANY_KEY, null);
    }

    @Override
    public void firstStart(boolean firstStart) {
        prefs.edit().putBoolean(FIRST_START_KEY, firstStart).apply();
    }

    @Override
    public boolean firstStart() {
        // Defaults to true, so a fresh install reads as a first start until firstStart(false) is
        // saved.
        return prefs.getBoolean(FIRST_START_KEY, true);
    }

    @Override
    public void clearSession() {
        // Removes the token and both cached sets in one editor so they are dropped together, while
        // the username, company, name, printer, camera and URL settings survive a session clear.
        prefs.edit()
                .remove(ACCESS_TOKEN_KEY)
                .remove(DELIVERY_FAILED_REASONS)
                .remove(DAMAGE_TYPES)
                .apply();
    }

    @Override
    public boolean isCameraFlashEnabled() {
        return prefs.getBoolean(SETTING_CAMERA_FLASH, false);
    }

    @Override
    public void setCameraFlashEnabled(boolean enabled) {
        prefs.edit().putBoolean(SETTING_CAMERA_FLASH, enabled).apply();
    }

    @Override
    public String getName() {
        // Returns an empty string, not null, when no name is stored, unlike username() and
        // token().
        return prefs.getString(NAME,"");
    }

    @Override
    public void setName(String name) {
        prefs.edit().putString(NAME, name).apply();
    }

    @Override
    public String getPrinterMacAddress() {
        return prefs.getString(SETTING_PRINTER_MAC_ADDRESS,"");
    }

    @Override
    public void setPrinterMacAddress(String printerMacAddress) {
        prefs.edit().putString(SETTING_PRINTER_MAC_ADDRESS, printerMacAddress).apply();
    }

    @Override
    public void timeRepeatingSendLocation(int time) {
        prefs.edit().putInt(TIME_REPEATING_GET_LOCATION, time).apply();
    }

    @Override
    public int timeRepeatingSendLocation() {
        return prefs.getInt(TIME_REPEATING_GET_LOCATION, -1);
    }

    @Override
    public void damageTypes(Set<IdNamePair> damageTypes) {
        idNamePairTypeAdapter.save(DAMAGE_TYPES, damageTypes, prefs);
    }

    @Override
    public Set<IdNamePair> damageTypes() {
        // When the key is absent, the fallback is Collections.emptySet(), which is immutable, so
        // callers must copy it before adding; this is also the result after clearSession.
        return idNamePairTypeAdapter.restore(DAMAGE_TYPES, Collections.emptySet(), prefs);
    }

    @Override
    public void deliveryFailedReasons(Set<IdNamePair> deliveryFailedReasons) {
        idNamePairTypeAdapter.save(DELIVERY_FAILED_REASONS, deliveryFailedReasons, prefs);
    }

    @Override
    public Set<IdNamePair> deliveryFailedReasons() {
        return idNamePairTypeAdapter.restore(DELIVERY_FAILED_REASONS, Collections.emptySet(), prefs);
    }

    @Override
    public void migrate() {
    }

    @Override
    public void minimumAppVersion(String minimumAppVersion) {
        prefs.edit().putString(MINIMUM_APP_VERSION_KEY, minimumAppVersion).apply();
    }

    @Override
    public String minimumAppVersion() {
        // Empty string when never stored; currentAppVersion() behaves the same way.
        return prefs.getString(MINIMUM_APP_VERSION_KEY, "");
    }

    @Override
    public void currentAppVersion(String currentAppVersion) {
        prefs.edit().putString(CURRENT_APP_VERSION_KEY, currentAppVersion).apply();
    }

    @Override
    public String currentAppVersion() {
        return prefs.getString(CURRENT_APP_VERSION_KEY, "");
    }

    @Override
    public void baseUrl(String baseUrl) {
        prefs.edit().putString(BASE_URL_KEY, baseUrl).apply();
    }

    @Override
    public String baseUrl() {
        // Falls back to a built-in default host when no URL is stored, including right after
        // removeBaseUrl().
        return prefs.getString(BASE_URL_KEY, "https://secure.vendor.example");
    }

    @Override
    public void removeBaseUrl() {
        prefs.edit().remove(BASE_URL_KEY).apply();
    }

    @Override
    public void upgradeUrl(String upgradeUrl) {
        prefs.edit().putString(APP_UPGRADE_URL_KEY, upgradeUrl).apply();
    }

    @Override
    public String upgradeUrl() {
        // Same fallback pattern as baseUrl(), with its own built-in default.
        return prefs.getString(APP_UPGRADE_URL_KEY, "https://android.vendor.example");
    }
}
