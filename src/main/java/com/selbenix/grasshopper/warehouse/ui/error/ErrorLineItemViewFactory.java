/*
 * Supplies an ErrorLineItemView for showing errors keyed by line item.
 */
package com.selbenix.grasshopper.warehouse.ui.error;

public interface ErrorLineItemViewFactory {

    ErrorLineItemView errorLineItem();

}
