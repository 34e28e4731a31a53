package com.selbenix.grasshopper.warehouse.data.exception;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The one error type that API calls fail with (see RxErrorHandlingCallAdapterFactory). Kind tells
 * an HTTP status outside 2xx from an I/O failure and from anything else.
 */
public class NetworkException extends RuntimeException {

    public enum Kind {
        /**
         * The server answered with a non-2xx status; the response is kept.
         */
        HTTP,
        /**
         * An IOException happened while talking to the server.
         */
        NETWORK,
        /**
         * Anything else.
         */
        UNEXPECTED
    }

    private final Response response;
    private final Kind kind;
    private final Retrofit retrofit;

    private NetworkException(String message, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /**
     * The message names the status and the URL that answered it.
     */
    public static NetworkException httpError(String url, Response response, Retrofit retrofit) {
        String message = response.code() + " " + response.message() + " " + url;
        return new NetworkException(message, response, Kind.HTTP, null, retrofit);
    }

    public static NetworkException networkError(IOException exception) {
        return new NetworkException(exception.getMessage(), null, Kind.NETWORK, exception, null);
    }

    public static NetworkException unexpectedError(Throwable exception) {
        return new NetworkException(exception.getMessage(), null, Kind.UNEXPECTED, exception, null);
    }

    /**
     * The server's response, or null when the kind is not HTTP.
     */
    public Response getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * Parses the error body with the converter of the Retrofit that made the call. Without a
     * response there is no body, which is reported as an IOException, as a failed read would be.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        if (response == null) {
            throw new IOException("No error body: " + getMessage());
        }
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }
}
