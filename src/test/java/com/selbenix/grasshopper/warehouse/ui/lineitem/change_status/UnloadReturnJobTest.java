/*
 * Opens order o-1801's detail screen, picks the unload-return action, and scans items on the
 * status screen that opens. An item of another order is refused, and that item's status is read
 * back from the server. Each of the order's two items raises a consolidated dialog that is
 * cancelled before the next scan. After Done and back, the order's status line must show
 * CONSOLIDATED.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.change_status;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selbenix.grasshopper.warehouse.ui.order.OrderScreens;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Unload return: the order's scanned items become CONSOLIDATED; an item of another order is refused. */
@RunWith(RobolectricTestRunner.class)
public class UnloadReturnJobTest extends ServerJobTest {

    @Test
    public void scannedItemsBecomeConsolidatedAndForeignItemsAreRefused() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1801");
        OrderScreens.pick(detail, R.string.unload_return);
        ChangeItemStatusActivity screen = AppRun.next(detail, ChangeItemStatusActivity.class);

        AppRun.scan(screen, "li-1002-1");
        String foreign = screen.getString(R.string.item_doesnt_belong_to_this_order);
        AppRun.waitFor(() -> AppRun.visibleTexts(screen).contains(foreign));
        // After the refusal, the other order's first item is read from the server, with its status
        // compared as a string.
        assertEquals("15", server.order("o-1002").getAsJsonArray("line_items").get(0).getAsJsonObject().get("status").getAsString());

        for (String item : new String[] {"li-1801-1", "li-1801-2"}) {
            // The dialog from before the scan is kept so that the wait below only accepts a new
            // dialog, not the previous item's.
            Dialog before = ShadowDialog.getLatestDialog();
            AppRun.scan(screen, item);
            AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog() instanceof AlertDialog);
            Dialog done = ShadowDialog.getLatestDialog();
            assertEquals(screen.getString(R.string.item_marked_as_consolidated),
                    ((TextView) done.findViewById(android.R.id.message)).getText().toString());
            // Cancelling closes the dialog, so it cannot satisfy the next pass's isShowing check.
            done.cancel();
        }
        // The order's status is checked on the server before Done, so this change comes from the
        // item scans alone.
        assertEquals("15", server.order("o-1801").get("status").getAsString());

        AppRun.menu(screen, R.id.menu_item_done);
        AppRun.back(screen, detail);
        TextView status = detail.findViewById(R.id.tvStatus);
        // The detail screen updates its status after returning, so the label is polled until it
        // shows the consolidated name.
        AppRun.waitFor(() -> status.getText().toString().equals(StatusUtil.statusToName(detail, Status.CONSOLIDATED)));
    }
}
