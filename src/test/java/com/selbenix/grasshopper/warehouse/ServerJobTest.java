package com.selbenix.grasshopper.warehouse;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import server.WarehouseServer;

/**
 * The server stand-in for a test class's jobs: started on this machine before its tests, with the
 * app's root URL pointed at it through the warehouse.rootUrl setting, and stopped after them.
 */
public abstract class ServerJobTest {

    protected static WarehouseServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WarehouseServer.start(0);
        System.setProperty("warehouse.rootUrl", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
