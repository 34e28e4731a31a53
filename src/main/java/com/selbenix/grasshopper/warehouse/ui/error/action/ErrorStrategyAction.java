/*
 * Base RxJava error consumer. accept passes the throwable to the subclass's handleError, keeps the
 * strategy it returns, then runs the optional follow-up errorAction. callErrorStrategy lets
 * ordinary code go down the same path and read back that strategy.
 */
package com.selbenix.grasshopper.warehouse.ui.error.action;

import com.selbenix.grasshopper.warehouse.ui.error.common.ErrorStrategy;

import io.reactivex.functions.Consumer;

public abstract class ErrorStrategyAction implements Consumer<Throwable> {

    private ErrorStrategy errorStrategy;

    private Consumer<Throwable> errorAction;

    public ErrorStrategyAction() {
    }

    public ErrorStrategyAction(Consumer<Throwable> errorAction) {
        this.errorAction = errorAction;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        errorStrategy = handleError(throwable);

        if (errorAction != null) {
            errorAction.accept(throwable);
        }
    }

    public final ErrorStrategy callErrorStrategy(Throwable throwable) {
        try {
            accept(throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return errorStrategy;
    }

    protected abstract ErrorStrategy handleError(Throwable throwable);

}
