/*
 * Drives an assembly quote from an order's speed dial through to the server. The form is filled,
 * two photos are taken and Done is pressed. Only after the form finishes are the queued jobs run,
 * so the uploads and the stored quote are checked once that background work has reached the
 * server.
 */
package com.selbenix.grasshopper.warehouse.ui.order.assembly;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selbenix.grasshopper.warehouse.ui.order.OrderScreens;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Assembly quote: the form from the speed dial; AssemblyQuoteJob uploads the photos and stores the quote. */
@RunWith(RobolectricTestRunner.class)
public class AssemblyQuoteJobTest extends ServerJobTest {

    @Test
    public void assemblyQuoteJobStoresTheQuote() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1007");
        OrderScreens.pick(detail, R.string.assembly_quote);
        AssemblyQuoteActivity form = AppRun.next(detail, AssemblyQuoteActivity.class);
        ((TextView) form.findViewById(R.id.description)).setText("Assemble the bed frame");
        ((Spinner) form.findViewById(R.id.expected_time)).setSelection(6);
        form.findViewById(R.id.takePhotos).performClick();
        AppRun.takePhotos(form, 2);
        AppRun.menu(form, R.id.menu_item_done);
        // runJobs must come after the form has finished; the assertions below read only what those
        // jobs put on the server.
        AppRun.waitFor(form::isFinishing);
        AppRun.runJobs();

        // Each of the two photos is expected as one upload owned by "order/o-1007" with type "25".
        // The list comparison checks both the count and the values.
        assertEquals(Collections.nCopies(2, "25"), OrderScreens.uploadTypes(server, "order/o-1007"));
        JsonObject quote = server.order("o-1007").getAsJsonArray("quotes").get(0).getAsJsonObject();
        // Spinner position 6, set above, is expected to come back as 120.
        assertEquals(120, quote.get("total_expected_time").getAsInt());
        assertEquals("Assemble the bed frame", quote.get("description").getAsString());
    }
}
