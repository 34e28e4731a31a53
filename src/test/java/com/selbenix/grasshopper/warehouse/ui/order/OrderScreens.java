package com.selbenix.grasshopper.warehouse.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.ScannerFragment;
import com.selbenix.grasshopper.warehouse.ui.order.scan.ScanOrderActivity;
import com.zebra.sdk.printer.ZebraPrinter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Steps of the order screens' job tests: follow a started screen, tap a row, scan, use the drawer. */
public final class OrderScreens {

    private OrderScreens() {
    }

    /** Starts the screen that the activity opened next (past permission requests), checking its type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            AppRun.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent.getComponent() == null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("opened " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that the activity opened, past permission requests, or null. */
    public static Intent opened(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /**
     * Taps the view, then runs the main looper: ButterKnife's click listeners ignore every later
     * click until the looper has run.
     */
    public static void click(View view) {
        view.performClick();
        AppRun.waitFor(() -> true);
    }

    /** Taps the row of the list at the position, or the view with viewId inside it. */
    public static void tapRow(RecyclerView list, int position, int viewId) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        click(viewId == 0 ? row : row.findViewById(viewId));
    }

    /** Hands the scanner of the screen a decoded code, as ZXing does. */
    public static void scan(Activity screen, String text) {
        ScannerFragment scanner = (ScannerFragment) ((ScanOrderActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.verify_scanner);
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.CODE_128));
    }

    /** Picks a destination of the main screen's drawer. */
    public static void drawer(Activity main, int itemId) {
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        AppRun.waitFor(() -> true);
    }

    /** Saves the printer's MAC address on the drawer's Settings screen. */
    public static void savePrinter(Activity main, String macAddress) {
        drawer(main, R.id.navigation_settings);
        ((TextView) main.findViewById(R.id.settings_printer_mac_address)).setText(macAddress);
        click(main.findViewById(R.id.settings_save));
        AppRun.waitFor(() -> main.getString(R.string.settings_saved).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the print asked for has ended: the label is printed or an error toast shown. */
    public static void awaitPrint(String macAddress, int toastsBefore) {
        AppRun.waitFor(() -> ZebraPrinter.labelFile(macAddress).exists()
                || ShadowToast.shownToastCount() > toastsBefore);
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

    /** Scans the line item from the toolbar's Scan and opens its order's detail, loaded. */
    public static OrderDetailActivity openByScan(Activity main, String lineItemId) {
        shadowOf(main).clickMenuItem(R.id.action_scan);
        ScanOrderActivity scanner = next(main, ScanOrderActivity.class);
        scan(scanner, lineItemId);
        OrderDetailActivity detail = next(scanner, OrderDetailActivity.class);
        AppRun.waitFor(() -> detail.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        return detail;
    }
}
