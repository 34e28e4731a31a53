/*
 * Supplies an ErrorView for showing plain error messages.
 */
package com.selbenix.grasshopper.warehouse.ui.error;

public interface ErrorViewFactory {

    ErrorView error();

}
