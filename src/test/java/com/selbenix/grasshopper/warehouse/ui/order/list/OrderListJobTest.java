/*
 * Opens a manifest's order list directly through OrderListActivity.start after logging in. It
 * checks that manifest m-200 lists exactly the one order o-1002, then taps that row. It then
 * checks that the detail screen opens for that order and, once loaded, shows the expected customer
 * text.
 */
package com.selbenix.grasshopper.warehouse.ui.order.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The orders of a manifest, as OrderListActivity.start opens them. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobTest extends ServerJobTest {

    @Test
    public void listsTheManifestsOrdersAndOpensOne() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        OrderListActivity.start(main, "m-200");
        OrderListActivity orders = AppRun.next(main, OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.orderList);
        // The adapter fills asynchronously, so the count is asserted only once it is non-zero;
        // asserting straight away could see an empty list.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppRun.visibleTexts(AppRun.layOut(list)).contains("o-1002"));

        AppRun.click(AppRun.row(list, 0));
        OrderDetailActivity detail = AppRun.next(orders, OrderDetailActivity.class);
        assertEquals("o-1002", detail.getOrderId());
        // The detail's content arrives after the screen opens, hence the wait rather than a direct
        // assert.
        AppRun.waitFor(() -> AppRun.visibleTexts(detail.findViewById(R.id.scrollview)).contains("Evan Brooks"));
    }
}
