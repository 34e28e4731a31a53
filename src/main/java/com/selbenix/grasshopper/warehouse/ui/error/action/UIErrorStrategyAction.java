/*
 * Error consumer that picks a strategy for the throwable, lets it extract a message, and shows
 * that message on the given ErrorView. The base class then runs any errorAction.
 */
package com.selbenix.grasshopper.warehouse.ui.error.action;

import com.selbenix.grasshopper.warehouse.ui.error.ErrorStrategyFactory;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.error.common.ErrorStrategy;

import io.reactivex.functions.Consumer;

public class UIErrorStrategyAction extends ErrorStrategyAction {

    private ErrorView errorView;

    public UIErrorStrategyAction(ErrorView errorView) {
        this.errorView = errorView;
    }

    public UIErrorStrategyAction(ErrorView errorView, Consumer<Throwable> errorAction) {
        super(errorAction);
        this.errorView = errorView;
    }

    @Override
    protected ErrorStrategy handleError(Throwable throwable) {
        ErrorStrategy errorStrategy = ErrorStrategyFactory.from(throwable);
        errorStrategy.handleThrowable(throwable);
        String errorMessage = errorStrategy.getMessage();

        if (errorView != null) {
            // A null message, as a 401 HTTP error leaves it because no body is read, is shown as
            // an empty string. A null view skips display entirely.
            errorView.showError(errorMessage == null ? "" : errorMessage);
        }
        return errorStrategy;
    }
}
