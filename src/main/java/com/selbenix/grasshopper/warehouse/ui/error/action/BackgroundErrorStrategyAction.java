/*
 * Error consumer that runs the chosen strategy, which logs the throwable and extracts its message,
 * but shows nothing on screen. The optional errorAction from the base class still runs after it.
 */
package com.selbenix.grasshopper.warehouse.ui.error.action;

import com.selbenix.grasshopper.warehouse.ui.error.ErrorStrategyFactory;
import com.selbenix.grasshopper.warehouse.ui.error.common.ErrorStrategy;

import io.reactivex.functions.Consumer;

public class BackgroundErrorStrategyAction extends ErrorStrategyAction {

    public BackgroundErrorStrategyAction() {
    }

    public BackgroundErrorStrategyAction(Consumer<Throwable> errorAction) {
        super(errorAction);
    }

    @Override
    protected ErrorStrategy handleError(Throwable throwable) {
        ErrorStrategy errorStrategy = ErrorStrategyFactory.from(throwable);
        errorStrategy.handleThrowable(throwable);

        return errorStrategy;
    }
}
