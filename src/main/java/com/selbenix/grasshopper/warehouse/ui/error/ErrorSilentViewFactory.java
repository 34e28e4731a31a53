/*
 * Supplies an ErrorViewSilent, the error view that also takes a dialog flag.
 */
package com.selbenix.grasshopper.warehouse.ui.error;

public interface ErrorSilentViewFactory {

    ErrorViewSilent errorSilent();

}
