/*
 * Request code shared by the Play services resolution flows and their result checks.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

public class Constants {
    public static final int REQUEST_RESOLVE_ERROR = 1001;
}
