/*
 * Error code and message, filled by ErrorDeserializer from a nested JSON error object.
 */
package com.selbenix.grasshopper.warehouse.data.api.error;

public class ApiError {
    final public String message;
    final public String errorCode;

    /**
     * The error code comes first here, which is the reverse of the field order.
     */
    public ApiError(String errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
