/*
 * Retry policy for RxJava retryWhen: each error waits retryDelaySeconds and then resubscribes,
 * until a shared counter reaches maxRetries, after which the error is passed on.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelaySeconds;
    private final AtomicInteger retryCount;

    public RetryWithDelay(final int maxRetries, final int retryDelaySeconds) {
        this.maxRetries = maxRetries;
        this.retryDelaySeconds = retryDelaySeconds;
        this.retryCount = new AtomicInteger(0);
    }
    protected Observable<?> onAttempt(final Throwable throwable) {
        // The count lives for the whole instance, not per subscription. With maxRetries 3, the
        // first two errors retry after the delay and the third is emitted, so the source runs
        // three times.
        if (retryCount.incrementAndGet() < maxRetries) {
            // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed).
            return Observable.timer(retryDelaySeconds, TimeUnit.SECONDS);
        }

        // Max retries hit. Just pass the error along.
        return Observable.error(throwable);
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
        return observable.flatMap(this::onAttempt);
    }
}
