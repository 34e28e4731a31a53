/*
 * Drives login and company configuration through the interactors of a ServerGraph that is not
 * logged in up front. Each test has its own server, stopped afterwards. The tests check what a
 * successful login leaves in user storage and the config cache, what a rejected login raises, and
 * how the upgrade check compares a stored minimum version with this build's version.
 */
package com.selbenix.grasshopper.warehouse.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.ServerGraph;
import com.selbenix.grasshopper.warehouse.data.api.error.CommonError;
import com.selbenix.grasshopper.warehouse.data.exception.NetworkException;
import com.selbenix.grasshopper.warehouse.data.model.Company;
import com.selbenix.grasshopper.warehouse.data.model.user.User;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs under the real App, whose component ErrorDeserializer reads when parsing an error body.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AuthAndConfigInteractorTest {

    private ServerGraph graph;

    @Before
    public void setUp() throws Exception {
        // No login here, unlike the repository tests, because login itself is under test.
        graph = new ServerGraph();
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void loginStoresSessionAndCachesCompanyConfig() {
        User user = graph.authInteractor.login("alice", "alice123", true).blockingGet();

        assertEquals("r-east", user.getDefaultRegionId());
        assertEquals("alice", graph.userStorage.username());
        // Damage types and the refresh interval are read right after login, with no separate load
        // call in the test.
        assertEquals(3, graph.configInteractor.getDamageTypes().blockingGet().size());
        assertEquals(5, (int) graph.configInteractor.locationRefreshInMinute().blockingGet());
        assertEquals("Stone", graph.authInteractor.user().blockingFirst().getLastName());
    }

    @Test
    public void loginWithWrongPasswordCarriesTheServersMessage() throws Exception {
        try {
            graph.authInteractor.login("alice", "nope", true).blockingGet();
            // Reached only if login succeeds; an AssertionError is not a NetworkException, so it
            // escapes the catch and fails the test.
            throw new AssertionError("login passed");
        } catch (NetworkException e) {
            assertEquals(NetworkException.Kind.HTTP, e.getKind());
            // getErrorBodyAs parses the server's HTTP error body into CommonError, whose message
            // is the server's text.
            assertEquals("Wrong username or password", e.getErrorBodyAs(CommonError.class).getMessage());
        }
        // A rejected login must leave no session behind.
        assertFalse(graph.authInteractor.isLoggedIn().blockingGet());
    }

    @Test
    public void companiesComeWithTheAppsUpgradeUrl() {
        List<Company> companies = graph.configInteractor.loadCompanies(true).blockingFirst();

        assertEquals("Northwind Storage", companies.get(1).name());
        assertEquals(graph.server.url() + "apps/warehouse.apk", graph.configInteractor.getAppUpgradeUrl());
        // Before the stored minimum is changed, the build's version already satisfies it.
        assertFalse(graph.configInteractor.isUpgradeRequired());
        // Versions compare part by part as numbers: 1.10.0 is above this build's 1.4.2.
        graph.configStorage.minimumAppVersion("1.10.0");
        assertTrue(graph.configInteractor.isUpgradeRequired());
    }
}
