package com.selbenix.grasshopper.warehouse.ui.util;

import android.text.TextUtils;

/**
 * Field checks for the login and manifest forms; a field is valid when it has text other than
 * blanks. The callers show their own error texts.
 */
public final class Validator {

    private Validator() { }

    public static boolean isValidCompany(String company) {
        return isNotBlank(company);
    }

    public static boolean isValidUsername(String username) {
        return isNotBlank(username);
    }

    public static boolean isValidPassword(String password) {
        return isNotBlank(password);
    }

    public static boolean isValidRoute(String route) {
        return isNotBlank(route);
    }

    public static boolean isValidTruckId(String truckId) {
        return isNotBlank(truckId);
    }

    private static boolean isNotBlank(String value) {
        return value != null && !TextUtils.isEmpty(value.trim());
    }
}
