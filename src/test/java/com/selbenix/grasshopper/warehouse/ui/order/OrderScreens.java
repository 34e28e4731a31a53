package com.selbenix.grasshopper.warehouse.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.order.preview.OrderActionPreviewActivity;
import com.selbenix.grasshopper.warehouse.ui.order.scan.ScanOrderActivity;
import com.selbenix.grasshopper.warehouse.ui.order.search.SearchOrderActivity;
import com.selbenix.grasshopper.warehouse.ui.signature.TakeSignatureAndNotesActivity;
import com.zebra.sdk.printer.ZebraPrinter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.WarehouseServer;
import server.WarehouseState;

/** Steps of the order screens' job tests: open an order, its speed dial, the printer and the uploads. */
public final class OrderScreens {

    private OrderScreens() {
    }

    /** Logs in, finds the order on the search screen and opens its detail from the result. */
    public static OrderDetailActivity openOrder(String orderId) throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class,
                new Intent(main, SearchOrderActivity.class)).setup().get();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery(orderId, false);
        RecyclerView list = search.findViewById(R.id.ordersList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        AppRun.row(list, 0).performClick();
        return loaded(AppRun.next(search, OrderDetailActivity.class));
    }

    /** Scans the line item from the toolbar's Scan and opens its order's detail, loaded. */
    public static OrderDetailActivity openByScan(Activity main, String lineItemId) {
        AppRun.menu(main, R.id.action_scan);
        ScanOrderActivity scanner = AppRun.next(main, ScanOrderActivity.class);
        AppRun.scan(scanner, lineItemId);
        return loaded(AppRun.next(scanner, OrderDetailActivity.class));
    }

    private static OrderDetailActivity loaded(OrderDetailActivity detail) {
        AppRun.waitFor(() -> detail.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The titles the speed dial offers, after opening it. */
    public static List<String> dial(Activity detail) {
        ViewGroup fab = detail.findViewById(R.id.manifest_detail_fab);
        clickFab(fab);
        List<String> titles = new ArrayList<>();
        ViewGroup items = (ViewGroup) fab.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            titles.add(((Button) items.getChildAt(i)).getText().toString());
        }
        clickFab(fab);
        return titles;
    }

    /** Opens the speed dial and picks the item with this title. */
    public static void pick(Activity detail, int titleRes) {
        ViewGroup fab = detail.findViewById(R.id.manifest_detail_fab);
        clickFab(fab);
        ViewGroup items = (ViewGroup) fab.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((Button) items.getChildAt(i)).getText().toString().equals(detail.getString(titleRes))) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("speed dial offers no " + detail.getString(titleRes));
    }

    private static void clickFab(ViewGroup fab) {
        for (int i = 0; i < fab.getChildCount(); i++) {
            if (fab.getChildAt(i) instanceof FloatingActionButton) {
                fab.getChildAt(i).performClick();
            }
        }
    }

    /** Saves the printer's MAC address on the drawer's Settings screen. */
    public static void savePrinter(Activity main, String macAddress) {
        AppRun.drawer(main, R.id.navigation_settings);
        ((TextView) main.findViewById(R.id.settings_printer_mac_address)).setText(macAddress);
        AppRun.click(main.findViewById(R.id.settings_save));
        AppRun.waitFor(() -> main.getString(R.string.settings_saved).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the print asked for has ended: the label is printed or an error toast shown. */
    public static void awaitPrint(String macAddress, int toastsBefore) {
        AppRun.waitFor(() -> printed(macAddress) || ShadowToast.shownToastCount() > toastsBefore);
    }

    /** Whether the printer stand-in has written the label's PNG to its end, the IEND chunk. */
    private static boolean printed(String macAddress) {
        try {
            return new String(Files.readAllBytes(ZebraPrinter.labelFile(macAddress).toPath()),
                    StandardCharsets.ISO_8859_1).endsWith("IEND\u00aeB`\u0082");
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The server's label PDF, which ImagePrinter writes out for PdfConverter, holds the text; the
     * printer stand-in's PNG is then the 4 x 6 in label page at 72 dpi with the text drawn.
     */
    public static void checkPrint(String macAddress, String text) throws IOException {
        File label = ZebraPrinter.labelFile(macAddress);
        File pdf = new File(Environment.getExternalStorageDirectory(), "drl-mobile-tmp.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).contains("(" + text + ")"));
        assertTrue("not printed: " + ShadowToast.getTextOfLatestToast(), label.exists());
        Bitmap printed = BitmapFactory.decodeFile(label.getPath());
        assertEquals(288, printed.getWidth());
        assertEquals(432, printed.getHeight());
        int dark = 0;
        for (int x = 0; x < printed.getWidth(); x++) {
            for (int y = 0; y < printed.getHeight(); y++) {
                dark += Color.red(printed.getPixel(x, y)) < 128 ? 1 : 0;
            }
        }
        assertTrue("blank label", dark > 100);
    }

    /** On the signature screen the caller opened: writes the note, signs, presses Next and gives the preview. */
    public static OrderActionPreviewActivity signWithNote(Activity caller, String note) {
        TakeSignatureAndNotesActivity signature = AppRun.next(caller, TakeSignatureAndNotesActivity.class);
        ((TextView) signature.findViewById(R.id.notes)).setText(note);
        AppRun.sign(signature);
        // Next, the second of the buttons under the pad.
        View pad = signature.findViewById(R.id.signature_pad);
        ((ViewGroup) ((ViewGroup) pad.getParent()).getChildAt(1)).getChildAt(1).performClick();
        return AppRun.next(signature, OrderActionPreviewActivity.class);
    }

    /** The type fields of the files uploaded so far for the owner, e.g. "order/o-1005". */
    public static List<String> uploadTypes(WarehouseServer server, String owner) {
        List<String> types = new ArrayList<>();
        for (WarehouseState.Upload upload : server.uploads()) {
            if (upload.owner.equals(owner)) {
                types.add(upload.fields.get("type"));
            }
        }
        return types;
    }
}
