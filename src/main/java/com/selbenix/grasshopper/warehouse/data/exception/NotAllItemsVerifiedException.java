/*
 * Checked exception that stores an integer count and builds its message from that count instead of
 * passing one to the superclass.
 */
package com.selbenix.grasshopper.warehouse.data.exception;

public class NotAllItemsVerifiedException extends Exception {
    private int count;

    public NotAllItemsVerifiedException(int count) {
        this.count = count;
    }

    /**
     * The text is built on each call, so 3 gives "Not all items has been verified, 3".
     */
    @Override
    public String getMessage() {
        return "Not all items has been verified, " + count;
    }

    public int getCount() {
        return count;
    }
}
