/*
 * Opens the drawer's pre-inspection list after logging in and checks that it shows the single
 * order o-1003, then that tapping the row opens that order's detail. A second test clears the
 * active network through Robolectric's connectivity shadow before opening the list. It expects the
 * same one row plus the no-connection warning, so the list still fills without a network.
 */
package com.selbenix.grasshopper.warehouse.ui.order.pending_order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's Pre-inspection: the server's orders in PRE_INSPECTION. */
@RunWith(RobolectricTestRunner.class)
public class PendingOrdersJobTest extends ServerJobTest {

    /**
     * Shared by both tests; the list lives in the main activity rather than in a new screen, and
     * the wait covers its asynchronous fill.
     */
    private static RecyclerView openPreInspection(Activity main) {
        AppRun.drawer(main, R.id.navigation_pre_inspection);
        RecyclerView list = main.findViewById(R.id.orderList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void listsPreInspectionOrdersAndOpensOne() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        RecyclerView list = openPreInspection(main);
        assertEquals(1, list.getAdapter().getItemCount());

        AppRun.click(AppRun.row(list, 0));
        OrderDetailActivity detail = AppRun.next(main, OrderDetailActivity.class);
        assertEquals("o-1003", detail.getOrderId());
        AppRun.waitFor(() -> AppRun.visibleTexts(detail.findViewById(R.id.scrollview)).contains("Fay Lin"));
    }

    @Test
    public void offlineListWarnsItMayBeOutdated() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network info, code asking ConnectivityManager for the active network
        // sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecyclerView list = openPreInspection(main);
        assertEquals(1, list.getAdapter().getItemCount());
        // The warning is searched for on the whole main screen, not only in the list.
        AppRun.waitFor(() -> AppRun.visibleTexts(main)
                .contains("No connection. Data might be outdated."));
    }
}
