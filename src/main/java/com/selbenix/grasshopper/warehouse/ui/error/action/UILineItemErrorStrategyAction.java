/*
 * Error consumer like the plain UI action, except that the message goes to an ErrorLineItemView
 * together with the line item id fixed at construction. This lets a list show the error against
 * the row that failed.
 */
package com.selbenix.grasshopper.warehouse.ui.error.action;

import com.selbenix.grasshopper.warehouse.ui.error.ErrorLineItemView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorStrategyFactory;
import com.selbenix.grasshopper.warehouse.ui.error.common.ErrorStrategy;

import io.reactivex.functions.Consumer;

public class UILineItemErrorStrategyAction extends ErrorStrategyAction {

    private final String lineItemId;
    private ErrorLineItemView errorView;

    public UILineItemErrorStrategyAction(String lineItemId, ErrorLineItemView errorView, Consumer<Throwable> errorAction) {
        super(errorAction);
        this.errorView = errorView;
        this.lineItemId = lineItemId;
    }

    @Override
    protected ErrorStrategy handleError(Throwable throwable) {
        ErrorStrategy errorStrategy = ErrorStrategyFactory.from(throwable);
        errorStrategy.handleThrowable(throwable);
        String errorMessage = errorStrategy.getMessage();

        if (errorView != null) {
            // The same lineItemId goes with every error this instance handles. A null message
            // becomes "".
            errorView.showError(lineItemId, errorMessage == null ? "" : errorMessage);
        }
        return errorStrategy;
    }
}
