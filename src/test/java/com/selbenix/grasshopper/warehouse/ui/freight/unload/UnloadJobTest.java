/*
 * Exercises the unload screen: scanning an item makes the server pre-receive it, and scanning a
 * location then receives it there. Each server reply arrives as an alert that confirm waits for,
 * reads and dismisses, so the flow can go on. The line-haul case checks the order's item on the
 * server, the screen's copy of the item and its drawer row. The home-delivery case also checks
 * that an in-transit item is left out of the list.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.unload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 5: unload, item then location, for line haul and for home delivery. */
@RunWith(RobolectricTestRunner.class)
public class UnloadJobTest extends ServerJobTest {

    @Test
    public void lineHaulItemIsReceivedAtTheScannedLocation() throws Exception {
        ScanUnloadLineItemActivity unload = ScanFlow.openScan(R.id.navigation_freight, R.id.unloadLayout,
                "m-100", ScanUnloadLineItemActivity.class);

        AppRun.scan(unload, "li-1001-1");
        // The item scan alone brings a pre-received dialog, and once it is confirmed a toast asks
        // for the location.
        assertEquals("Line item li-1001-1 pre-received", confirm());
        assertEquals(unload.getString(R.string.now_scan_location), ShadowToast.getTextOfLatestToast());

        AppRun.scan(unload, "A-01");
        assertEquals("Line item li-1001-1 received at A-01", confirm());
        // The order's first line item on the server carries both the new status and
        // latest_location_name.
        JsonObject item = server.order("o-1001").getAsJsonArray("line_items").get(0).getAsJsonObject();
        assertEquals(Status.RECEIVED.value(), item.get("status").getAsInt());
        assertEquals("A-01", item.get("latest_location_name").getAsString());
        // The screen's own copy must also read RECEIVED, while the drawer row shows the location
        // only after it refreshes, so that check is polled.
        assertEquals(Status.RECEIVED, ScanFlow.item(unload, "li-1001-1").getItem().getStatus());
        AppRun.waitFor(() -> ScanFlow.row(unload, "li-1001-1").contains("A-01"));
    }

    @Test
    public void homeDeliveryUnloadLeavesOutItemsInTransit() throws Exception {
        ScanUnloadLineItemActivity unload = ScanFlow.openScan(R.id.navigation_home_delivery, R.id.unloadLayout,
                "m-300", ScanUnloadLineItemActivity.class);
        // li-1001-2 is in transit: the list leaves it out.
        assertEquals(2, ScanFlow.items(unload).size());
        // item returns null when no listed item has the id, which is how the leaving out is
        // checked.
        assertNull(ScanFlow.item(unload, "li-1001-2"));

        AppRun.scan(unload, "li-1006-1");
        // The messages are not checked here, but each dialog still has to be dismissed before the
        // next scan.
        confirm();
        AppRun.scan(unload, "B-01");
        confirm();
        JsonObject item = server.order("o-1006").getAsJsonArray("line_items").get(0).getAsJsonObject();
        assertEquals(Status.RECEIVED.value(), item.get("status").getAsInt());
        // The row's texts are the failure message, so a missing location shows what the row held.
        assertTrue(ScanFlow.row(unload, "li-1006-1").toString(), ScanFlow.row(unload, "li-1006-1").contains("B-01"));
    }

    /** Waits for the server's message, taps OK and returns the message. */
    private static String confirm() {
        // The latest dialog may still be an older one or not yet showing, so both its type and
        // isShowing are polled.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Tapping OK closes the dialog, so a later confirm will not accept it again and waits for
        // a fresh one.
        AppRun.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return message;
    }
}
