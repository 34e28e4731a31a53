package com.selbenix.grasshopper.warehouse.ui.order.relocate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.ScannerFragment;
import com.selbenix.grasshopper.warehouse.ui.order.OrderFlow;
import com.selbenix.grasshopper.warehouse.ui.order.summary.RelocateSummaryActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.WarehouseServer;

/** Warehouse > Relocate several items: scanned items go to the scanned location; the summary shows each result. */
@RunWith(RobolectricTestRunner.class)
public class RelocateJobTest {

    private static WarehouseServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void relocatesTheScannedItemsAndSummarisesEachResult() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.navigation_warehouse, 0);
        AppRun.waitFor(() -> main.findViewById(R.id.relocateLayout) != null);
        main.findViewById(R.id.relocateLayout).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        RelocateLineItemActivity relocate = OrderFlow.next(main, RelocateLineItemActivity.class);

        ScannerFragment scanner = (ScannerFragment) relocate.getSupportFragmentManager().findFragmentById(R.id.verify_scanner);
        scanner.handleResult(new Result("li-1002-1", null, null, BarcodeFormat.QR_CODE));
        scanner.handleResult(new Result("li-0000-9", null, null, BarcodeFormat.QR_CODE));
        relocate.findViewById(R.id.tabLocation).performClick();
        scanner.handleResult(new Result("B-01", null, null, BarcodeFormat.QR_CODE));

        RelocateSummaryActivity summary = OrderFlow.next(relocate, RelocateSummaryActivity.class);
        JsonObject item = server.order("o-1002").getAsJsonArray("line_items").get(0).getAsJsonObject();
        assertEquals("B-01", item.get("latest_location_name").getAsString());
        List<String> texts = AppRun.visibleTexts(summary.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("li-1002-1") && texts.contains("li-0000-9"));

        RecyclerView rows = summary.findViewById(R.id.itemsList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < 2; i++) {
            android.view.View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.itemNumberTv)).getText().toString().equals("li-0000-9")) {
                row.findViewById(R.id.actionIv).performClick();
            }
        }
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("No line item li-0000-9", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    }
}
