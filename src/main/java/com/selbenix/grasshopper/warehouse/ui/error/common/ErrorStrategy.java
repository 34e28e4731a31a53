/*
 * Contract for reading a throwable: implementations fill in their message and code in
 * handleThrowable, and the getters read them afterwards.
 */
package com.selbenix.grasshopper.warehouse.ui.error.common;

public interface ErrorStrategy {
    void handleThrowable(Throwable throwable);

    String getMessage();

    int getCode();
}
