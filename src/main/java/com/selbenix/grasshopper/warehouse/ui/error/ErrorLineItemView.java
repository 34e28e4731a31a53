/*
 * Callback that shows an error message tied to one line item identifier.
 */
package com.selbenix.grasshopper.warehouse.ui.error;

public interface ErrorLineItemView {

    void showError(String lineItemId, String errorMessage);

}
