package com.selbenix.grasshopper.warehouse.ui.error.common;

import io.reactivex.exceptions.CompositeException;

import timber.log.Timber;

/**
 * Fallback strategy for any throwable the factory routes nowhere else. It logs the throwable,
 * keeps its message, and always reports code 0.
 */
public class UnspecifiedErrorStrategy implements ErrorStrategy {
    private String message;

    @Override
    public void handleThrowable(Throwable throwable) {
        Timber.e(throwable);

        if (throwable instanceof CompositeException) {
            // Only the first wrapped exception's message is used, not the composite's own message.
            message = ((CompositeException) throwable).getExceptions().get(0).getMessage();
        } else {
            message = throwable.getMessage();
        }
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getCode() {
        return 0;
    }
}
