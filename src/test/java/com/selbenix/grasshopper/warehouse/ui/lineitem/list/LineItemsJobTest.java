/*
 * Opens the load screen for a line-haul manifest and verifies one item. It then opens the
 * line-item drawer to check each row's location and that the other item is still unverified.
 * Tapping the first row shows its details. Its inspection button takes one photo, and running the
 * scheduled jobs uploads it, which is checked on the server for owner, type and item id.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification.VerificationState;
import com.selbenix.grasshopper.warehouse.ui.freight.load.ScanLoadLineItemActivity;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanFlow;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.WarehouseState;

/** Job 10: the scan screens' line-item drawer, and inspection photos of an item uploaded by the scheduled job. */
@RunWith(RobolectricTestRunner.class)
public class LineItemsJobTest extends ServerJobTest {

    @Test
    public void drawerListsTheItemsAndTheirInspectionPhotosAreUploaded() throws Exception {
        ScanLoadLineItemActivity load = ScanFlow.openScan(R.id.navigation_freight, R.id.loadLayout,
                "m-200", ScanLoadLineItemActivity.class);
        // verify returns only after the list reloads, so the drawer rows read below reflect the
        // server's state.
        ScanFlow.verify(load, () -> AppRun.scan(load, "li-1002-1"), "li-1002-1");

        AppRun.menu(load, R.id.menu_item_line_items);
        assertTrue(ScanFlow.row(load, "li-1002-1").contains("A-01"));
        assertTrue(ScanFlow.row(load, "li-1002-2").contains("A-02"));
        // Only the scanned item was verified; the other item keeps the NONE state.
        assertEquals(VerificationState.NONE, ScanFlow.item(load, "li-1002-2").getVerificationState());

        // Tapping a row opens its details, with the item's state.
        RecyclerView rows = load.findViewById(R.id.line_item_list);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.waitFor(() -> true);
        List<String> details = ScanFlow.row(load, "li-1002-1");
        assertTrue(details.toString(), details.contains("Dining table")
                && details.contains(StatusUtil.statusToName(load, Status.CONSOLIDATED)));

        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.btn_attach_inspection).performClick();
        AppRun.takePhotos(load, 1);
        // Taking the photo uploads nothing by itself; the upload is only on the server after
        // runJobs runs the scheduled job.
        AppRun.runJobs();
        WarehouseState.Upload upload = server.uploads().get(0);
        assertEquals("order/o-1002", upload.owner);
        assertEquals(String.valueOf(ImageType.INSPECTION.value()), upload.fields.get("type"));
        // The user_id field carries the line item's id, not a user's.
        assertEquals("li-1002-1", upload.fields.get("user_id"));
    }
}
