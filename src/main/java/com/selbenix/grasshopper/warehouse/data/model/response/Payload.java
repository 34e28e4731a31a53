/*
 * Read-only holder pairing a response status string with a data value of type T.
 */
package com.selbenix.grasshopper.warehouse.data.model.response;

public final class Payload<T> {

    private String status;
    private T data;

    public String status() {
        return status;
    }


    public T data() {
        return data;
    }

}
