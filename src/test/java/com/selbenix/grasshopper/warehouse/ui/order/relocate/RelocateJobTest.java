/*
 * Walks the multi-item relocate path from the drawer's Warehouse screen. The second entry of a
 * dialog opens RelocateLineItemActivity; items are scanned, then the location tab is pressed and a
 * location scanned, which opens RelocateSummaryActivity. The first round, with one known item,
 * checks that backing out of an all-successful summary sets RESULT_OK. The second round mixes a
 * known and an unknown item, then checks that the server moved the known item, that the summary
 * lists both, and that the unknown item's row action shows its error.
 */
package com.selbenix.grasshopper.warehouse.ui.order.relocate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.ui.order.summary.RelocateSummaryActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Warehouse > Relocate several items: scanned items go to the scanned location; the summary shows each result. */
@RunWith(RobolectricTestRunner.class)
public class RelocateJobTest extends ServerJobTest {

    @Test
    public void relocatesTheScannedItemsAndSummarisesEachResult() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        AppRun.drawer(main, R.id.navigation_warehouse);
        AppRun.waitFor(() -> main.findViewById(R.id.relocateLayout) != null);
        main.findViewById(R.id.relocateLayout).performClick();
        // The relocate choice is an AlertDialog list; position 1, its second entry, is the one
        // that leads to RelocateLineItemActivity.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        RelocateLineItemActivity relocate = AppRun.next(main, RelocateLineItemActivity.class);

        // Back from a summary where all succeeded reports OK.
        AppRun.scan(relocate, "li-1002-1");
        // Scanning a location only after switching to the location tab ends the round and opens
        // the summary.
        relocate.findViewById(R.id.tabLocation).performClick();
        AppRun.scan(relocate, "A-01");
        RelocateSummaryActivity done = AppRun.next(relocate, RelocateSummaryActivity.class);
        done.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        AppRun.back(done, relocate);

        AppRun.scan(relocate, "li-1002-1");
        // li-0000-9 matches no line item, so the summary gets one failed row next to the
        // successful one.
        AppRun.scan(relocate, "li-0000-9");
        relocate.findViewById(R.id.tabLocation).performClick();
        AppRun.scan(relocate, "B-01");

        RelocateSummaryActivity summary = AppRun.next(relocate, RelocateSummaryActivity.class);
        // The first round left this item at A-01; after the second round the order's first line
        // item must read B-01.
        JsonObject item = server.order("o-1002").getAsJsonArray("line_items").get(0).getAsJsonObject();
        assertEquals("B-01", item.get("latest_location_name").getAsString());
        List<String> texts = AppRun.visibleTexts(summary);
        assertTrue(texts.toString(), texts.contains("li-1002-1") && texts.contains("li-0000-9"));

        RecyclerView rows = summary.findViewById(R.id.itemsList);
        // Row order is not assumed: both rows are checked, and only the failed item's action icon
        // is pressed.
        for (int i = 0; i < 2; i++) {
            android.view.View row = AppRun.row(rows, i);
            if (((TextView) row.findViewById(R.id.itemNumberTv)).getText().toString().equals("li-0000-9")) {
                row.findViewById(R.id.actionIv).performClick();
            }
        }
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        // The dialog carries the server's message for the unknown item.
        assertEquals("No line item li-0000-9", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    }
}
