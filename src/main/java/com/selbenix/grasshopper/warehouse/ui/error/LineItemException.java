/*
 * Unchecked wrapper that tags a failure with the line item id it concerns and returns the wrapped
 * cause's message as its own.
 */
package com.selbenix.grasshopper.warehouse.ui.error;

public class LineItemException extends RuntimeException {

    private final String itemId;

    public LineItemException(String itemId, Throwable cause) {
        super(cause);
        this.itemId = itemId;
    }

    @Override
    public String getMessage() {
        return getCause().getMessage();
    }

    public String getItemId() {
        return itemId;
    }
}
