/*
 * Broadcasts unauthorized events from any caller to any registered listener through one RxJava
 * PublishSubject. The subject lives in a static field created lazily with double-checked locking,
 * so every tracker instance shares the same stream. The constructor must run before send or
 * register is called, because both read that field directly.
 */
package com.selbenix.grasshopper.warehouse.ui.error.unauthorized;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnauthorizedEventTracker {

    /**
     * Static and volatile, so every instance sees one subject and the locked lazy creation
     * publishes it without a race.
     */
    private static volatile PublishSubject<UnauthorizedEvent> publishSubject;

    @Inject
    public UnauthorizedEventTracker() {
        publishSubject = getInstance();
    }

    private static PublishSubject<UnauthorizedEvent> getInstance() {
        PublishSubject<UnauthorizedEvent> result = publishSubject;

        if (result == null) {
            synchronized (PublishSubject.class) {
                result = publishSubject;
                if (result == null) {
                    publishSubject = result = PublishSubject.create();
                }
            }
        }
        return result;
    }

    public void send() {
        // A PublishSubject delivers only to current subscribers, so an event sent while nobody is
        // registered is dropped.
        publishSubject.onNext(new UnauthorizedEvent());
    }

    public Disposable register(Consumer<UnauthorizedEvent> action) {
        // The caller owns the returned Disposable and must dispose it to stop receiving events.
        return publishSubject.subscribe(action);
    }

}
