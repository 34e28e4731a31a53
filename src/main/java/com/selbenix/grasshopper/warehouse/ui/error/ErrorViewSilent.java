/*
 * Error display callback whose second argument says whether to show a dialog.
 */
package com.selbenix.grasshopper.warehouse.ui.error;

public interface ErrorViewSilent {

    void showError(String errorMessage, boolean showDialog);

}
