/*
 * Interprets an HTTP NetworkException. It logs the exception, records the response status code,
 * and reads the message and status from the error body parsed as CommonError. A 401 instead
 * notifies the injected UnauthorizedEventTracker and returns at once, leaving message and status
 * null. Instances hold state, so handleThrowable must run before the getters.
 */
package com.selbenix.grasshopper.warehouse.ui.error.common;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.api.error.CommonError;
import com.selbenix.grasshopper.warehouse.data.exception.NetworkException;
import com.selbenix.grasshopper.warehouse.ui.error.unauthorized.UnauthorizedEventTracker;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class HttpErrorStrategy implements ErrorStrategy {
    /**
     * getCode reports this value when the exception carries no response, because code keeps its
     * default.
     */
    public static final int UNSPECIFIED_ERROR_CODE = 0;
    public static final int ZERO_LENGTH_ERROR_CODE = 400;
    public static final int UN_AUTHORIZE_ERROR_CODE = 401;

    private String message;
    private String status;
    private int code;

    @Inject
    UnauthorizedEventTracker unauthorizedEventTracker;

    public HttpErrorStrategy() {
        // Fields are injected here, which lets ErrorStrategyFactory create instances with a plain
        // new.
        App.getAppComponent().inject(this);
    }

    @Override
    public void handleThrowable(Throwable throwable) {
        // The cast relies on the factory sending only HTTP-kind NetworkExceptions here.
        NetworkException exception = (NetworkException) throwable;
        Timber.e(exception);
        Response response = exception.getResponse();
        if (response != null) {
            code = response.code();
            if (code == UN_AUTHORIZE_ERROR_CODE) {
                unauthorizedEventTracker.send();
                return;
            }
        }
        try {
            CommonError error = exception.getErrorBodyAs(CommonError.class);
            message = error.getMessage();
            // If the top-level message is null or empty, the nested error object's message is
            // used. For example, a top-level "" with a nested "Out of stock" gives "Out of stock".
            if (TextUtils.isEmpty(message)) {
                if (error.getError() != null) {
                    message = error.getError().message;
                }
            }
            status = error.getStatus();
        } catch (JsonParseException | IOException e) {
            e.printStackTrace();
            // When the body can't be parsed or read, the message falls back to the exception's own
            // message and status becomes empty.
            message = exception.getMessage();
            status = "";
        }
    }


    public String getStatus() {
        return status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getCode() {
        return code;
    }
}
