/*
 * Opens a line item's detail screen from its order: the order is opened by scanning one of its
 * items, and the row at position 1 is tapped. One test checks the title and the fields shown. The
 * other saves a printer, deletes its label file, taps print, and checks the progress dialog, the
 * server's label record and the printed file.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;
import com.selbenix.grasshopper.warehouse.ui.order.OrderScreens;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;
import com.zebra.sdk.printer.ZebraPrinter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A line item's detail, opened from its order's row, and its label printed from there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LineItemDetailJobTest extends ServerJobTest {

    /**
     * The same key is passed to savePrinter and to ZebraPrinter.labelFile, so the test reads the
     * label written for the printer it chose.
     */
    private static final String PRINTER = "AC:3F:A4:00:33:44";

    private static LineItemDetailActivity openSecondItem(Activity main) {
        // Scanning li-1001-1 opens order o-1001; row index 1 is its second item, li-1001-2, as the
        // title check confirms.
        OrderDetailActivity detail = OrderScreens.openByScan(main, "li-1001-1");
        AppRun.click(AppRun.row(detail.findViewById(R.id.rv_line_items), 1));
        return AppRun.next(detail, LineItemDetailActivity.class);
    }

    @Test
    public void orderRowOpensTheItem() throws Exception {
        LineItemDetailActivity item = openSecondItem(AppRun.logIn("alice", "alice123"));
        assertEquals("# li-1001-2", item.getSupportActionBar().getTitle().toString());
        List<String> texts = AppRun.visibleTexts(item.findViewById(R.id.tv_name).getRootView());
        // The found texts are the failure message, so a missing field shows what the screen held.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Armchair", "AC-200", "Comfy Co",
                StatusUtil.statusToName(item, Status.IN_TRANSIT))));
    }

    @Test
    public void printsTheItemsLabel() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        OrderScreens.savePrinter(main, PRINTER);
        LineItemDetailActivity item = openSecondItem(main);
        // Deleting the file first keeps a label left by an earlier run from passing checkPrint.
        ZebraPrinter.labelFile(PRINTER).delete();

        // The toast count before the tap lets awaitPrint wait for a new toast and not accept an
        // old one.
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(item.findViewById(R.id.tv_print_button));
        Dialog loading = ShadowDialog.getLatestDialog();
        // A progress dialog must be showing as soon as print is tapped, and the last line waits
        // for it to close.
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        OrderScreens.awaitPrint(PRINTER, toasts);
        // The server keeps one label record, built from the item id and its order id.
        assertEquals(Collections.singletonList("li-1001-2, o-1001"), server.labels());
        OrderScreens.checkPrint(PRINTER, "Item: li-1001-2");
        AppRun.waitFor(() -> !loading.isShowing());
    }
}
