/*
 * Tracks observables to query later, and accepts updated line item info.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux;

public interface FailedDeluxObserver {
    void register(FailedDeluxObservable observable);
    void unregister(FailedDeluxObservable observable);

    void syncItem(LineItemInfo newInfo);
}
