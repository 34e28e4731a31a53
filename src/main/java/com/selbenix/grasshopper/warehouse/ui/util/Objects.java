/*
 * Throwing null raises a NullPointerException, so null input fails and any other value is returned
 * unchanged.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

public class Objects {
    public static <T> T requireNonNull(T element) {
        if (element == null) {
            throw null;
        }

        return element;
    }
}
