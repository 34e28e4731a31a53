package com.selbenix.grasshopper.warehouse.data.api.error;

/**
 * Error body of a failed request, built by ErrorDeserializer. Each part is null when its key is
 * missing from the JSON.
 */
public class CommonError {
    private final String status;
    private final String message;
    private final ApiError error;

    public CommonError(String status, String message, ApiError error) {
        this.status = status;
        this.message = message;
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ApiError getError() {
        return error;
    }
}
