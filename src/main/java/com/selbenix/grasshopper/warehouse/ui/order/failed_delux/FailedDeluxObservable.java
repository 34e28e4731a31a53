/*
 * Anything that returns its current line item info when asked.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux;

public interface FailedDeluxObservable {
    LineItemInfo getItemInfo();
}
