/*
 * Checks the scan screen through three entries. The toolbar's Scan opens an order from a line item
 * code. Warehouse > Dispose refuses an item not in CONSOLIDATED_PENDING_DISPOSITION before
 * accepting one that is. An unknown code shows the server's error without leaving the screen.
 * Refusals are checked by waiting for the message text and then asserting that no further screen
 * was started.
 */
package com.selbenix.grasshopper.warehouse.ui.order.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;
import com.selbenix.grasshopper.warehouse.ui.order.OrderScreens;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scanning a line item's code opens its order; Warehouse > Dispose also checks the item's status. */
@RunWith(RobolectricTestRunner.class)
public class ScanOrderJobTest extends ServerJobTest {

    /**
     * Polls until the text is visible anywhere on the screen, since messages appear only after the
     * lookup completes.
     */
    private static void waitForText(Activity screen, String text) {
        AppRun.waitFor(() -> AppRun.visibleTexts(screen).contains(text));
    }

    @Test
    public void scannedItemOpensItsOrder() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        OrderDetailActivity detail = OrderScreens.openByScan(main, "li-1002-2");
        assertEquals("o-1002", detail.getOrderId());
        // The action bar shows the order id prefixed with "# ".
        assertEquals("# o-1002", detail.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void disposeScanNeedsAnItemPendingDisposition() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        AppRun.drawer(main, R.id.navigation_warehouse);
        AppRun.click(main.findViewById(R.id.disposeLayout));
        ScanOrderActivity scanner = AppRun.next(main, ScanOrderActivity.class);

        AppRun.scan(scanner, "li-1001-1");
        // The expected message is built from the same string resource and StatusUtil name the app
        // uses, so it follows the app's wording.
        waitForText(scanner, scanner.getString(R.string.line_item_must_have_status,
                StatusUtil.statusToName(scanner, Status.CONSOLIDATED_PENDING_DISPOSITION)));
        // A null intent means nothing was started, so the scanner stays open for the next scan.
        assertNull(AppRun.opened(scanner));

        // li-1005-1 is expected to have the required status, so this scan opens its order.
        AppRun.scan(scanner, "li-1005-1");
        OrderDetailActivity detail = AppRun.next(scanner, OrderDetailActivity.class);
        assertEquals("o-1005", detail.getOrderId());
    }

    @Test
    public void unknownItemShowsTheError() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        AppRun.menu(main, R.id.action_scan);
        ScanOrderActivity scanner = AppRun.next(main, ScanOrderActivity.class);
        AppRun.scan(scanner, "li-9999");
        waitForText(scanner, "No line item li-9999");
        assertNull(AppRun.opened(scanner));
    }
}
