/*
 * Turns a server error JSON body into a CommonError of status, message and an optional ApiError.
 * It accepts the two error shapes shown in the comments below. An error object is parsed into
 * ApiError. An error string becomes the message only when the message field is absent or empty.
 * Status and message are null when their keys are missing.
 */
package com.selbenix.grasshopper.warehouse.data.deserializers;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.api.error.ApiError;
import com.selbenix.grasshopper.warehouse.data.api.error.CommonError;

import java.lang.reflect.Type;

public class ErrorDeserializer implements JsonDeserializer<CommonError> {

    @Override
    public CommonError deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Throws IllegalStateException if the body is not a JSON object, for example a bare string
        // or an array.
        JsonObject jsonObject = json.getAsJsonObject();

        //{"status":"limit","status_code":304,"message":"You have reached limit for this resource. Please contact us"}
        String  message = jsonObject.has("message") ? jsonObject.get("message").getAsString() : null;

        //{"error":"unauthorized"} or {"error":{"code":"AuthenticationError","message":"Missing valid Authorization, token and/or public key","breadcrumbs":{}}}
        ApiError error = null;
        if (jsonObject.has("error")) {
            JsonElement jsonError = jsonObject.get("error");

            if (jsonError.isJsonObject()) {
                // The nested object goes through the app's gson, not rawGson, to become an
                // ApiError.
                error = App.getAppComponent().gson().fromJson(jsonError, ApiError.class);
            } else if (jsonError.isJsonPrimitive() && TextUtils.isEmpty(message)) {
                message = jsonError.getAsString();
            }
        }

        // getAsString throws if status is a JSON null, an object or an array.
        return new CommonError(
                jsonObject.has("status") ? jsonObject.get("status").getAsString() : null,
                message,
                error
        );
    }
}
