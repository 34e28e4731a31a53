/*
 * Callback that shows one error message with no item or dialog context.
 */
package com.selbenix.grasshopper.warehouse.ui.error;

public interface ErrorView {

    void showError(String errorMessage);

}
