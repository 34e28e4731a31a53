/*
 * Contract for asking whether a connection is currently available.
 */
package com.selbenix.grasshopper.warehouse.service.connector;

public interface ConnectorManager {
    boolean isConnected();
}
