package com.selbenix.grasshopper.warehouse.ui.error.common;

import timber.log.Timber;

/**
 * Handles network-kind failures: it logs the throwable and keeps its message unchanged. getCode
 * always returns 0 because there is no HTTP status.
 */
public class IOErrorStrategy implements ErrorStrategy {

    private String message;

    @Override
    public void handleThrowable(Throwable throwable) {
        Timber.e(throwable);
        message = throwable.getMessage();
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
