package com.selbenix.grasshopper.warehouse.ui.util;

import com.selbenix.grasshopper.warehouse.data.exception.NetworkException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * RetryWithDelay that retries only HTTP errors; any other error is passed on at once.
 */
public class RetryWithDelayHttpError extends RetryWithDelay {

    private static final int UPLOAD_MAX_RETRIES = 3;
    private static final int UPLOAD_RETRY_DELAY_SECONDS = 5;

    public RetryWithDelayHttpError(int maxRetries, int retryDelaySeconds) {
        super(maxRetries, retryDelaySeconds);
    }

    /**
     * Each call makes a new retry budget, shared by the subscriptions of the stream it composes.
     */
    public static <T> ObservableTransformer<T, T> uploadRetry() {
        return upstream -> upstream.retryWhen(
                new RetryWithDelayHttpError(UPLOAD_MAX_RETRIES, UPLOAD_RETRY_DELAY_SECONDS));
    }

    @Override
    protected Observable<?> onAttempt(Throwable throwable) {
        if (throwable instanceof NetworkException
                && ((NetworkException) throwable).getKind() == NetworkException.Kind.HTTP) {
            return super.onAttempt(throwable);
        }
        return Observable.error(throwable);
    }
}
