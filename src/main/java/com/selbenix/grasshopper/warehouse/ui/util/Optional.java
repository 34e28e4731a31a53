/*
 * Mimics java.util.Optional on top of an RxJava Observable that emits either one value or none.
 * Every query subscribes and blocks. filter and map run right away and wrap their result again
 * through ofNullable, so nothing is deferred.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class Optional<T> {

    private final Observable<T> observable;

    protected Optional(Observable<T> observable) {
        this.observable = observable;
    }

    public static <U> Optional<U> of(U value) {
        if (value == null) {
            // Throwing null raises a NullPointerException, which is how a missing value is
            // rejected here.
            throw null;
        }

        return new Optional<>(Observable.just(value));
    }

    public static <U> Optional<U> ofNullable(U nullable) {
        if (nullable == null) {
            return empty();
        }

        return of(nullable);
    }

    public static <U> Optional<U> empty() {
        return new Optional<>(Observable.empty());
    }

    /**
     * Blocks until the observable shows whether it emits anything; the just and empty sources
     * answer at once.
     */
    public boolean isPresent() {
        return !observable.isEmpty().blockingGet();
    }

    /**
     * The consumer is checked for null only when a value exists; on an empty Optional it is not
     * checked.
     */
    public void ifPresent(Consumer<? super T> consumer) {
        if (isPresent()) {
            Objects.requireNonNull(consumer);
            observable.subscribe(consumer);
        }
    }

    /**
     * On an empty Optional, blockingSingle throws NoSuchElementException.
     */
    public T get() {
        return observable.blockingSingle();
    }

    public T orElse(T other) {
        return observable.defaultIfEmpty(other).blockingSingle();
    }

    public Optional<T> filter(Function<? super T, Boolean> predicate) {
        Objects.requireNonNull(predicate);

        // Keeps the value only when the predicate returns true. An empty Maybe gives null, and
        // ofNullable turns that into empty.
        return Optional.ofNullable(observable.filter(new Predicate<T>() {
            @Override
            public boolean test(T t) throws Exception {
                return predicate.apply(t);
            }
        }).singleElement().blockingGet());
    }

    public <U> Optional<U> map(final Function<? super T, ? extends U> mapper) {
        Objects.requireNonNull(mapper);

        return Optional.ofNullable(observable.map(new Function<T, U>() {
            @Override
            public U apply(T t) throws Exception {
                return mapper.apply(t);
            }
        }).singleElement().blockingGet());
    }

    /**
     * An empty source yields the default Optional.empty(). Otherwise the mapper's Optional is
     * returned as it is, and a null result from the mapper throws.
     */
    public <U> Optional<U> flatMap(final Function<? super T, Optional<U>> mapper) {
        Objects.requireNonNull(mapper);

        return (Optional<U>) observable.flatMap(new Function<T, Observable<Optional<U>>>() {
            @Override
            public Observable<Optional<U>> apply(T t) throws Exception {
                return Observable.just(Objects.requireNonNull(mapper.apply(t)));
            }
        }).blockingSingle(Optional.empty());
    }
}
