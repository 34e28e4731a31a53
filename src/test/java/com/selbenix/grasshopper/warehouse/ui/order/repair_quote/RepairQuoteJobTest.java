/*
 * Drives a repair quote for one chosen line item of o-1002 through its refusals and then its
 * success. Items are picked on SelectItemsActivity, whose Next returns to the detail, which then
 * opens ReportQuoteActivity. The form is recreated mid-entry. Done is then refused three times:
 * with two photos, with three photos but no cost, and with a lone point as the cost. After that,
 * "42,5" is accepted and the queued jobs are run against the server.
 */
package com.selbenix.grasshopper.warehouse.ui.order.repair_quote;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selbenix.grasshopper.warehouse.ui.order.OrderScreens;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;
import com.selbenix.grasshopper.warehouse.ui.order.select_items.SelectItemsActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Repair quote: the form for the chosen items; RepairQuoteJob uploads the photos and stores the quote. */
@RunWith(RobolectricTestRunner.class)
public class RepairQuoteJobTest extends ServerJobTest {

    /**
     * Presses Done and waits for the message to appear; callers keep using the same form
     * afterwards, so each refusal must leave it open.
     */
    private static void refused(ReportQuoteActivity form, String message) {
        AppRun.menu(form, R.id.menu_item_done);
        AppRun.waitFor(() -> AppRun.visibleTexts(form).contains(message));
    }

    @Test
    public void repairQuoteJobStoresTheQuoteAndRefusesTooFewPhotosOrNoCost() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1002");
        OrderScreens.pick(detail, R.string.repair_quote);
        SelectItemsActivity select = AppRun.next(detail, SelectItemsActivity.class);
        // Row 1 is the second line item; the stored quote is expected to list only li-1002-2.
        AppRun.click(AppRun.row(select.findViewById(R.id.line_items_list), 1));
        AppRun.menu(select, R.id.menu_item_next);
        AppRun.back(select, detail);
        ReportQuoteActivity form = AppRun.next(detail, ReportQuoteActivity.class);

        ((TextView) form.findViewById(R.id.description)).setText("Glue two chair legs");
        ((Spinner) form.findViewById(R.id.expected_time)).setSelection(3);
        // Recreated, the screen keeps the one form with what was entered.
        form = AppRun.recreate(form);
        // Later steps use the recreated instance; the description and time set before recreation
        // must survive for the final asserts to hold.
        form.findViewById(R.id.takePhotos).performClick();
        AppRun.takePhotos(form, 2);
        // Photos accumulate. Two are below the 3 the message names; one more brings the count to
        // 3, so the next refusal is about the cost instead.
        refused(form, form.getString(R.string.please_choose_images, 3));
        form.findViewById(R.id.takePhotos).performClick();
        AppRun.takePhotos(form, 1);
        refused(form, form.getString(R.string.repair_quote_cost_is_empty));

        // A lone point is refused like no cost; a decimal comma reads as a point.
        ((TextView) form.findViewById(R.id.cost_of_materials)).setText(".");
        refused(form, form.getString(R.string.repair_quote_cost_is_empty));
        ((TextView) form.findViewById(R.id.cost_of_materials)).setText("42,5");
        AppRun.menu(form, R.id.menu_item_done);
        AppRun.waitFor(form::isFinishing);
        AppRun.runJobs();

        // The three photos are expected as three uploads of type "23" for the order.
        assertEquals(Collections.nCopies(3, "23"), OrderScreens.uploadTypes(server, "order/o-1002"));
        JsonObject quote = server.order("o-1002").getAsJsonArray("quotes").get(0).getAsJsonObject();
        assertEquals("[\"li-1002-2\"]", quote.get("line_items").toString());
        // Spinner position 3, set before recreation, is expected to come back as 60.
        assertEquals(60, quote.get("total_expected_time").getAsInt());
        assertEquals(42.5, quote.get("cost_of_material").getAsDouble(), 0);
        assertEquals("Glue two chair legs", quote.get("description").getAsString());
    }
}
