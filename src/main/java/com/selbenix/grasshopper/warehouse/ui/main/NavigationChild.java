/*
 * Title resource and fragment tag that MainActivity uses for the toolbar and fragment
 * transactions.
 */
package com.selbenix.grasshopper.warehouse.ui.main;

public interface NavigationChild {
    int getTitle();

    String getFragmentTag();
}
