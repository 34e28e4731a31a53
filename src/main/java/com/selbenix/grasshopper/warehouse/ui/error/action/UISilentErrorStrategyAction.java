/*
 * Error consumer that shows the strategy's message on an ErrorViewSilent. A constructor flag
 * decides whether that view should raise a dialog.
 */
package com.selbenix.grasshopper.warehouse.ui.error.action;

import com.selbenix.grasshopper.warehouse.ui.error.ErrorStrategyFactory;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewSilent;
import com.selbenix.grasshopper.warehouse.ui.error.common.ErrorStrategy;

public class UISilentErrorStrategyAction extends ErrorStrategyAction {

    private ErrorViewSilent errorView;
    private final boolean useUi;

    public UISilentErrorStrategyAction(ErrorViewSilent errorView, boolean useUi) {
        this.errorView = errorView;
        this.useUi = useUi;
    }

    @Override
    protected ErrorStrategy handleError(Throwable throwable) {
        ErrorStrategy errorStrategy = ErrorStrategyFactory.from(throwable);
        errorStrategy.handleThrowable(throwable);
        String errorMessage = errorStrategy.getMessage();

        if (errorView != null) {
            // useUi is passed through unchanged as the showDialog flag. The no-argument base
            // constructor leaves errorAction null, so nothing runs after this.
            errorView.showError(errorMessage == null ? "" : errorMessage, useUi);
        }
        return errorStrategy;
    }
}
