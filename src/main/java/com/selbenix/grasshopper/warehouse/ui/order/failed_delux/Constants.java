/*
 * Holds two directory-name strings: dispose and failed_delux.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux;

public class Constants {

    public static final String DISPOSE_DIR = "dispose";
    public static final String FAILED_DELUX_DIR = "failed_delux";
}
