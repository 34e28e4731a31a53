/*
 * Drives the order search end to end against the test server. The helpers log in, open the search
 * screen from the toolbar menu and type a query, then wait in real time until the debounce has
 * passed and the progress bar is hidden, so the list's adapter can be checked. The server field
 * inherited from ServerJobTest is shared state: one test stops it, and restartOn replaces it on
 * the same port and copies over the old login tokens. openSearch must come first, since type and
 * the list checks read that activity's views.
 */
package com.selbenix.grasshopper.warehouse.ui.order.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.WarehouseServer;

/** The toolbar's Search: typed text, after a 2 s pause, lists the server's matching orders. */
@RunWith(RobolectricTestRunner.class)
public class SearchOrderJobTest extends ServerJobTest {

    /**
     * Logs in as the test user, taps the toolbar's search action and returns the search activity
     * that the main screen started.
     */
    private static SearchOrderActivity openSearch() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        AppRun.menu(main, R.id.action_search);
        return AppRun.next(main, SearchOrderActivity.class);
    }

    /** Types the text and lets the debounce's 2 s pass in real time, as the lookup answers. */
    private static void type(SearchOrderActivity search, String text) {
        ((SearchView) search.findViewById(R.id.searchView)).setQuery(text, false);
        // 2500 ms is the 2 s pause plus a margin. Waiting for the progress bar alone could end
        // before the lookup has even started, so the deadline must also pass.
        long end = System.currentTimeMillis() + 2500;
        AppRun.waitFor(() -> System.currentTimeMillis() > end
                && search.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
    }

    @Test
    public void typedTextListsMatchingOrdersAndTapOpensOne() throws Exception {
        SearchOrderActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.ordersList);

        // A two-letter query lists nothing, while the longer query that follows lists exactly one
        // order.
        type(search, "Ev");
        assertEquals(0, list.getAdapter().getItemCount());

        type(search, "Evan");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppRun.visibleTexts(list).contains("Evan Brooks"));

        // Tapping the first row must open the detail screen for that order's id.
        AppRun.click(AppRun.row(list, 0));
        OrderDetailActivity detail = AppRun.next(search, OrderDetailActivity.class);
        assertEquals("o-1002", detail.getOrderId());
    }

    @Test
    public void failedQueryLeavesTheSearchWorking() throws Exception {
        SearchOrderActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.ordersList);
        // Read before stopping, so restartOn can bring up a new server on the address the app was
        // already using.
        int port = server.port();
        server.stop();

        // With the server down, the query fails: the list stays empty and some visible text
        // reports the connection failure. The assertion message lists every visible text.
        type(search, "Dana");
        assertEquals(0, list.getAdapter().getItemCount());
        View decor = search.getWindow().getDecorView();
        assertTrue(AppRun.visibleTexts(decor).toString(),
                AppRun.visibleTexts(decor).stream().anyMatch(t -> t.contains("Failed to connect")));

        // The same screen, without a new login, must answer the next query once the server is
        // back.
        restartOn(port);
        type(search, "Fay");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppRun.visibleTexts(list).contains("Fay Lin"));
    }

    /** A new server on the same port, which knows the stopped one's login sessions. */
    @SuppressWarnings("unchecked")
    private static void restartOn(int port) throws Exception {
        // Kept because the next line replaces the shared field, and the old tokens are read from
        // it afterwards.
        WarehouseServer stopped = server;
        server = WarehouseServer.start(port);
        // Reflection reaches the private state object of each server and its tokens map. All of
        // the stopped server's tokens are copied into the new one, so the token from the earlier
        // login is accepted again.
        Field state = WarehouseServer.class.getDeclaredField("state");
        state.setAccessible(true);
        Field tokens = state.getType().getDeclaredField("tokens");
        tokens.setAccessible(true);
        ((Map<String, String>) tokens.get(state.get(server))).putAll((Map<String, String>) tokens.get(state.get(stopped)));
    }
}
