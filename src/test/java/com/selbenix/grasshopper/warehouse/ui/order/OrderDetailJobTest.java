package com.selbenix.grasshopper.warehouse.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;

import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.ui.util.DateUtil;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;
import com.zebra.sdk.printer.ZebraPrinter;

import java.time.Instant;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The order's detail: customer, address, phones, schedule, service level, status, line items; labels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDetailJobTest extends ServerJobTest {

    /**
     * The same value is saved as the printer, used to find ZebraPrinter's label file and passed to
     * the print checks.
     */
    private static final String PRINTER = "AC:3F:A4:00:11:22";

    @Test
    public void detailShowsTheOrder() throws Exception {
        OrderDetailActivity detail = OrderScreens.openByScan(AppRun.logIn("alice", "alice123"), "li-1001-2");
        List<String> texts = AppRun.visibleTexts(detail.findViewById(R.id.scrollview));
        // Every expected string must appear as a whole visible text inside the scroll view, not
        // just as part of one. total is formatted with 2, the number of items listed.
        for (String shown : new String[]{"Dana White", "1 Main St", "Springfield, IL 62701", "555-0101",
                detail.getString(R.string.service_level_white_glove), StatusUtil.statusToName(detail, Status.IN_TRANSIT),
                "Sofa", "Armchair", detail.getString(R.string.total, 2)}) {
            assertTrue(shown + " not in " + texts, texts.contains(shown));
        }
        // The expected text is built with the same DateUtil method from a fixed instant, followed
        // by ", ". The check therefore follows whatever format and time zone that method uses.
        assertEquals(DateUtil.formatToScheduledDate(Date.from(Instant.parse("2025-03-10T15:00:00Z"))) + ", ",
                ((TextView) detail.findViewById(R.id.tv_scheduled_text)).getText().toString());
    }

    @Test
    public void phoneTapDialsAndAddressTapOpensTheMap() throws Exception {
        OrderDetailActivity detail = OrderScreens.openByScan(AppRun.logIn("alice", "alice123"), "li-1001-1");
        // Handlers are registered first so that the dial and view intents resolve. AppRun.opened
        // then returns the intent the detail started.
        handle(detail, Intent.ACTION_DIAL, "tel");
        handle(detail, Intent.ACTION_VIEW, "geo");

        AppRun.click(detail.findViewById(R.id.tv_action_phone_1));
        Intent dial = AppRun.opened(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0101", dial.getDataString());

        AppRun.click(detail.findViewById(R.id.tv_view_address_on_map));
        Intent map = AppRun.opened(detail);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map query is the street and the city line joined by ", ", URI-encoded and placed
        // after geo:0,0?q=.
        assertEquals("geo:0,0?q=" + Uri.encode("1 Main St, Springfield, IL 62701"), map.getDataString());
    }

    /** An app on the device that handles the action for the scheme. */
    private static void handle(Activity activity, String action, String scheme) throws Exception {
        // The filter needs CATEGORY_DEFAULT because implicit intents passed to startActivity carry
        // that category. Without it the handler would not match.
        ComponentName handler = new ComponentName("com.example." + scheme, "Handler");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    @Test
    public void rowPrintsItsLabel() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        OrderScreens.savePrinter(main, PRINTER);
        OrderDetailActivity detail = OrderScreens.openByScan(main, "li-1001-1");
        // Any label file left over is removed first, so the file checkPrint reads can only come
        // from this click.
        ZebraPrinter.labelFile(PRINTER).delete();

        // The toast count before the click lets awaitPrint wait for a toast shown after it.
        int toasts = ShadowToast.shownToastCount();
        // Row index 1 is the second item, so both the server label and the printed text name
        // li-1001-2.
        AppRun.click(AppRun.row(detail.findViewById(R.id.rv_line_items), 1).findViewById(R.id.tv_print_button));
        OrderScreens.awaitPrint(PRINTER, toasts);
        assertEquals(Collections.singletonList("li-1001-2, o-1001"), server.labels());
        OrderScreens.checkPrint(PRINTER, "Item: li-1001-2");
    }
}
