/*
 * Adapts Retrofit service calls to RxJava 2 types by delegating to RxJava2CallAdapterFactory, then
 * rewrites the stream's failures into NetworkException. Retrofit calls get() once per service
 * method, and the delegate picks an adapter from the return type. The wrapper returned for that
 * method then runs adapt() on each call. Adapt lets the delegate build the reactive type, then
 * attaches onErrorResumeNext. That hook turns an HTTP failure, an I/O failure or any other
 * throwable into the matching NetworkException kind, while successful values pass through
 * untouched.
 */
package com.selbenix.grasshopper.warehouse.data.api.error;

import com.selbenix.grasshopper.warehouse.data.exception.NetworkException;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A {@linkplain CallAdapter.Factory call adapter} which uses RxJava 2 for creating observables.
 * Adds ability to parse error.
 */
public final class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /**
     * The delegate does all the real adaptation, and calls made through it subscribe on the io
     * scheduler; this class only replaces errors.
     */
    private final RxJava2CallAdapterFactory original;

    /**
     * Private, so instances come only from create().
     */
    private RxErrorHandlingCallAdapterFactory() {
        original = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The delegate's adapter is wrapped as a raw type, so the reactive type it produces is
        // only known at adapt() time.
        return new RxCallAdapterWrapper(retrofit, original.get(type, annotations, retrofit));
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, Object> wrapped;

        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, Object> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            // Reports the delegate's body type so Retrofit chooses the same response converter as
            // without the wrapper.
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            // The delegate builds the reactive type first; the error mapping is layered on top of
            // its result.
            Object adapted = wrapped.adapt(call);

            // Each branch swaps only the error signal for a NetworkException; values and
            // completion are emitted unchanged.
            if (adapted instanceof Completable) {
                adapted = ((Completable) adapted).onErrorResumeNext(throwable -> Completable.error(asNetworkException(throwable)));
            } else if (adapted instanceof Single) {
                adapted = ((Single) adapted).onErrorResumeNext((Function<Throwable, SingleSource>) throwable -> Single.error(asNetworkException(throwable)));
            } else if (adapted instanceof Maybe) {
                adapted = ((Maybe) adapted).onErrorResumeNext((Function<Throwable, MaybeSource>) throwable -> {
                    return Maybe.error(asNetworkException(throwable));
                });
            } else {
                // Any result that is not a Completable, Single or Maybe is handled as an
                // Observable.
                adapted = ((Observable) adapted).onErrorResumeNext((Function<Throwable, ObservableSource>) throwable -> {
                    return Observable.error(asNetworkException(throwable));
                });
            }

            return adapted;
        }

        /**
         * Maps a failure to one of three kinds: HttpException gives an HTTP error, IOException
         * gives a network error, and anything else an unexpected error.
         */
        private NetworkException asNetworkException(Throwable throwable) {
            // We had non-200 http error
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();
                // The URL comes from the request that was actually sent, read from the raw OkHttp
                // response. The response and the Retrofit instance go along with it.
                return NetworkException.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            // A network error happened
            if (throwable instanceof IOException) {
                return NetworkException.networkError((IOException) throwable);
            }

            // We don't know what happened. We need to simply convert to an unknown error
            return NetworkException.unexpectedError(throwable);
        }
    }
}
