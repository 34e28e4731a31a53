/*
 * Covers the speed-dial actions on an order's detail screen that copy chosen line items into a new
 * order: redeliver, repair, return to vendor and dispose. Receive is covered too, and it opens the
 * manifest list directly. cloneFirstItem picks the action, selects the first item and submits the
 * new-order form with a note. answer then presses a button in the dialog that follows, hands
 * NewOrderActivity's result back to the detail, and fetches the new order from the server by the
 * order_id extra. Each new order must name the original in linked_to_order, and each action is
 * expected to give its own clone_type value.
 */
package com.selbenix.grasshopper.warehouse.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.ui.AppCameraActivity;
import com.selbenix.grasshopper.warehouse.ui.manifest.list.ManifestListActivity;
import com.selbenix.grasshopper.warehouse.ui.order.new_order.NewOrderActivity;
import com.selbenix.grasshopper.warehouse.ui.order.select_items.SelectItemsActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Receive, and redeliver, repair, return to vendor and dispose: chosen items become a new order on the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderCloneJobTest extends ServerJobTest {

    /** Selects the first item and asks for a new order with the note; returns the new order screen. */
    private static NewOrderActivity cloneFirstItem(OrderDetailActivity detail, int action, String note) {
        // OrderScreens.pick chooses the speed-dial action by its label's string resource.
        OrderScreens.pick(detail, action);
        SelectItemsActivity select = AppRun.next(detail, SelectItemsActivity.class);
        // Only the first row is chosen, so each new order is expected to hold one line item.
        AppRun.click(AppRun.row(select.findViewById(R.id.line_items_list), 0));
        AppRun.menu(select, R.id.menu_item_next);
        // Going back hands the selection to the detail, which then starts NewOrderActivity, and
        // AppRun.next takes that started activity.
        AppRun.back(select, detail);
        NewOrderActivity newOrder = AppRun.next(detail, NewOrderActivity.class);
        ((TextView) newOrder.findViewById(R.id.order_new_notes)).setText(note);
        // The form is submitted without waiting, so a caller can either check a validation error
        // at once or wait for the dialog in answer.
        newOrder.findViewById(R.id.btnCreateNewOrder).performClick();
        return newOrder;
    }

    /** Presses the clone dialog's button, returns the result to the detail and gives the new order. */
    private static JsonObject answer(NewOrderActivity newOrder, OrderDetailActivity detail, int button, int text) {
        // Both conditions are checked because getLatestDialog can still return a dialog that has
        // already been dismissed.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The button's label is checked before the click, which also pins which next step the
        // dialog offers.
        assertEquals(newOrder.getString(text), dialog.getButton(button).getText().toString());
        dialog.getButton(button).performClick();
        String original = detail.getOrderId();
        AppRun.back(newOrder, detail);
        // The new order's id comes from the order_id extra of NewOrderActivity's result, and its
        // linked_to_order must equal the detail's order id.
        JsonObject clone = server.order(shadowOf(newOrder).getResultIntent().getStringExtra("order_id"));
        assertEquals(original, clone.get("linked_to_order").getAsString());
        return clone;
    }

    @Test
    public void receiveOpensTheManifestList() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1001");
        // The labels on o-1001's dial must not include unload_return. Receive must go straight to
        // ManifestListActivity with no copy step.
        assertFalse(OrderScreens.dial(detail).contains(detail.getString(R.string.unload_return)));
        OrderScreens.pick(detail, R.string.receive);
        AppRun.next(detail, ManifestListActivity.class);
    }

    @Test
    public void redeliverClonesTheChosenItemThenOpensReceiving() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1802");
        NewOrderActivity newOrder = cloneFirstItem(detail, R.string.redeliver, "Redeliver on Monday");
        JsonObject clone = answer(newOrder, detail, DialogInterface.BUTTON_POSITIVE, R.string.continue_to_receive);

        // Redeliver is expected to give clone_type 1 and a single line item named after the first
        // item of o-1802.
        assertEquals(1, clone.get("clone_type").getAsInt());
        assertEquals(1, clone.getAsJsonArray("line_items").size());
        assertEquals("Cabinet", clone.getAsJsonArray("line_items").get(0).getAsJsonObject().get("name").getAsString());
        // After the dialog the detail goes on to the manifest list for receiving.
        AppRun.next(detail, ManifestListActivity.class);
    }

    @Test
    public void repairClonesThenOpensFailedDeluxSelection() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1802");
        NewOrderActivity newOrder = cloneFirstItem(detail, R.string.repair, "Repair the cabinet door");
        // Repair is expected to give clone_type 4 and then open item selection titled with the
        // failed_delux string.
        assertEquals(4, answer(newOrder, detail, DialogInterface.BUTTON_POSITIVE, R.string.continue_to_repair)
                .get("clone_type").getAsInt());
        SelectItemsActivity select = AppRun.next(detail, SelectItemsActivity.class);
        assertEquals(detail.getString(R.string.failed_delux), select.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void returnToVendorRefusesAShortNoteThenClones() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1802");
        // The note count is read first so the refused attempt can be shown to add no note on the
        // server.
        int notesBefore = server.order("o-1802").getAsJsonArray("notes").size();
        NewOrderActivity newOrder = cloneFirstItem(detail, R.string.return_to_vendor, " ab ");
        TextInputLayout notes = newOrder.findViewById(R.id.order_new_notes_layout);
        // " ab " is 4 characters long, yet it still gets the at-least-3 error, so the surrounding
        // spaces are not counted.
        assertEquals(newOrder.getString(R.string.order_note_requires_at_least_n_chars, 3), notes.getError().toString());
        AppRun.waitFor(() -> true);
        assertEquals(notesBefore, server.order("o-1802").getAsJsonArray("notes").size());

        ((TextView) newOrder.findViewById(R.id.order_new_notes)).setText("Back to Shelf Ltd");
        newOrder.findViewById(R.id.btnCreateNewOrder).performClick();
        // The longer note is accepted, and return to vendor is expected to give clone_type 2.
        assertEquals(2, answer(newOrder, detail, DialogInterface.BUTTON_POSITIVE, R.string.continue_to_return)
                .get("clone_type").getAsInt());
    }

    /** Dispose now: the photos, the signature, the note and the disposal go to the clone, not the original. */
    @Test
    public void disposeNowOpensTheCameraAndLaterDoesNot() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1802");
        NewOrderActivity later = cloneFirstItem(detail, R.string.dispose, "Dispose next week");
        // Answering later with the negative button is expected to give clone_type 3.
        assertEquals(3, answer(later, detail, DialogInterface.BUTTON_NEGATIVE, R.string.later).get("clone_type").getAsInt());
        // Drains every activity the detail started until the queue is empty. An intent without a
        // component counts as null, which never equals the camera's class name.
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertNotEquals(AppCameraActivity.class.getName(),
                    next.getComponent() == null ? null : next.getComponent().getClassName());
        }

        // A new detail activity for the same order is used for the "now" path. Waiting for the
        // scroll view to show means the order has loaded.
        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(detail, "o-1802")).setup().get();
        AppRun.waitFor(() -> again.findViewById(R.id.scrollview).isShown());
        NewOrderActivity now = cloneFirstItem(again, R.string.dispose, "Dispose today");
        String cloneId = answer(now, again, DialogInterface.BUTTON_POSITIVE, R.string.now).get("_id").getAsString();
        // The original is saved as JSON text after the new order exists, so any change made by the
        // photos, signature or note would break the final comparison.
        String originalBefore = server.order("o-1802").toString();
        AppRun.takePhotos(again, 3);
        AppRun.menu(OrderScreens.signWithNote(again, "Scrapped"), R.id.menu_item_complete);

        // The new order is polled until its status reaches 18. The disposal note and the uploads
        // are then checked on it.
        AppRun.waitFor(() -> server.order(cloneId).get("status").getAsInt() == 18);
        assertTrue(server.order(cloneId).toString().contains("Disposed: Scrapped"));
        // Four uploads in this order are expected on the new order, and none on o-1802.
        assertEquals(Arrays.asList("19", "19", "19", "20"), OrderScreens.uploadTypes(server, "order/" + cloneId));
        assertEquals(originalBefore, server.order("o-1802").toString());
        assertEquals(Collections.emptyList(), OrderScreens.uploadTypes(server, "order/o-1802"));
    }
}
