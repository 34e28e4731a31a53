/*
 * Drives the photo-based speed-dial actions on an order's detail screen and checks what reaches
 * the server. Item-level actions go through report: pick the action, select the first item, then
 * fill LineItemsReportActivity with photos, plus a description and a gallery image for failed
 * delux. Inspection photos and dispose work on the whole order: they go from the camera to
 * OrderActionPreviewActivity, which starts a fresh detail when completed. Uploads are compared by
 * owner and type value, and itemStatus reads the first line item's status from the server's copy
 * of the order.
 */
package com.selbenix.grasshopper.warehouse.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemsReportActivity;
import com.selbenix.grasshopper.warehouse.ui.order.preview.OrderActionPreviewActivity;
import com.selbenix.grasshopper.warehouse.ui.order.select_items.SelectItemsActivity;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The speed dial's photo actions: failed delux, pre-inspection, inspection, inspection photos, dispose. */
@RunWith(RobolectricTestRunner.class)
public class OrderPhotoJobTest extends ServerJobTest {

    /** Picks the action, selects the first offered item and returns the report screen for it. */
    private static LineItemsReportActivity report(OrderDetailActivity detail, int action) {
        OrderScreens.pick(detail, action);
        SelectItemsActivity select = AppRun.next(detail, SelectItemsActivity.class);
        AppRun.click(AppRun.row(select.findViewById(R.id.line_items_list), 0));
        AppRun.menu(select, R.id.menu_item_next);
        AppRun.back(select, detail);
        // The report screen is started by the detail after the selection is handed back to it.
        return AppRun.next(detail, LineItemsReportActivity.class);
    }

    private static void photos(LineItemsReportActivity report, int count) {
        report.findViewById(R.id.takePhotos).performClick();
        // The report's takePhotos button opens the camera, and AppRun.takePhotos then shoots count
        // pictures.
        AppRun.takePhotos(report, count);
    }

    /** Accepts the "request processed" dialog and hands the report's result to the detail. */
    private static void confirm(LineItemsReportActivity report, OrderDetailActivity detail) {
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Going back hands the report's result to the detail.
        AppRun.back(report, detail);
    }

    private static String itemStatus(String orderId) {
        // Only the first line item is read, and its status is returned as a string.
        return server.order(orderId).getAsJsonArray("line_items").get(0).getAsJsonObject().get("status").getAsString();
    }

    @Test
    public void failedDeluxJobSendsTheDescriptionAndPhotos() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1002");
        LineItemsReportActivity report = report(detail, R.string.failed_delux);

        // Pressing done with no description and no images must name both as missing for li-1002-1,
        // joined by the "and" string.
        AppRun.menu(report, R.id.menu_item_done);
        String missing = report.getString(R.string.to_finish_fill, report.getString(R.string.description_in, "li-1002-1")
                + " " + report.getString(R.string.and) + " " + report.getString(R.string.images_in, "li-1002-1"));
        AppRun.waitFor(() -> AppRun.visibleTexts(report).contains(missing));

        ((TextView) report.findViewById(R.id.description)).setText("Scratched top");
        photos(report, 4);
        // A real 8 by 8 JPEG is written to the app's files directory, so the gallery pick hands
        // over a file that can be decoded.
        File picture = new File(report.getFilesDir(), "scratch.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        report.findViewById(R.id.downloadPhotos).performClick();
        AppRun.pickFromGallery(report, picture);
        RecyclerView images = report.findViewById(R.id.images);
        // Four camera photos plus one gallery image make the 5 awaited here.
        AppRun.waitFor(() -> images.getAdapter().getItemCount() == 5);
        AppRun.menu(report, R.id.menu_item_done);
        // Failed delux is not sent right away: the toast announces a scheduled job, and the
        // uploads are only checked after runJobs.
        assertEquals(report.getString(R.string.fail_delux_scheduled_job), ShadowToast.getTextOfLatestToast());
        AppRun.back(report, detail);
        // The report is destroyed before the jobs run, so the upload cannot rely on the screen
        // still being alive.
        AppRun.destroy(report);

        AppRun.runJobs();
        // All five images must reach the line item. Its status and a note holding the description
        // are checked on the server.
        assertEquals(5, OrderScreens.uploadTypes(server, "line_item/li-1002-1").size());
        assertEquals("21", itemStatus("o-1002"));
        assertTrue(server.order("o-1002").toString().contains("Failed delux li-1002-1: Scratched top"));
    }

    @Test
    public void preInspectionUploadsThreePhotosAndFinishesIt() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1003");
        LineItemsReportActivity report = report(detail, R.string.pre_inspection);
        photos(report, 3);
        AppRun.menu(report, R.id.menu_item_done);
        // Pre-inspection finishes through the processed dialog with no job run, so the server is
        // checked right after confirm.
        confirm(report, detail);

        // Three photos give three uploads of one type, and the item's status is expected to take
        // that same value.
        assertEquals(Arrays.asList("22", "22", "22"), OrderScreens.uploadTypes(server, "line_item/li-1003-1"));
        assertEquals("22", itemStatus("o-1003"));
    }

    @Test
    public void inspectionCompleteUploadsInspectionPhotos() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1004");
        LineItemsReportActivity report = report(detail, R.string.order_action_inspection_complete);
        photos(report, 1);
        AppRun.menu(report, R.id.menu_item_done);
        confirm(report, detail);

        assertEquals(Collections.singletonList("11"), OrderScreens.uploadTypes(server, "line_item/li-1004-1"));
    }

    @Test
    public void inspectionPhotosGoThroughThePreviewAndReloadTheDetail() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1004");
        OrderScreens.pick(detail, R.string.inspection_photos);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the second entry, at position 1, of the choice dialog's list.
        choice.getListView().performItemClick(null, 1, 1);
        AppRun.takePhotos(detail, 1);
        OrderActionPreviewActivity preview = AppRun.next(detail, OrderActionPreviewActivity.class);
        AppRun.menu(preview, R.id.menu_item_complete);

        // Completing the preview is expected to start a new detail activity, which must show the
        // order's items again.
        OrderDetailActivity reloaded = AppRun.next(preview, OrderDetailActivity.class);
        assertEquals(Collections.singletonList("11"), OrderScreens.uploadTypes(server, "order/o-1004"));
        AppRun.waitFor(() -> AppRun.visibleTexts(reloaded).contains("Wardrobe"));
    }

    @Test
    public void disposeUploadsPhotosAndSignatureThenDisposes() throws Exception {
        OrderDetailActivity detail = OrderScreens.openOrder("o-1005");
        OrderScreens.pick(detail, R.string.dispose);
        AppRun.takePhotos(detail, 3);
        // signWithNote returns the preview after signing, and that preview must show the note.
        OrderActionPreviewActivity preview = OrderScreens.signWithNote(detail, "Donated to charity");
        assertTrue(AppRun.visibleTexts(preview).contains("Donated to charity"));
        AppRun.menu(preview, R.id.menu_item_complete);

        OrderDetailActivity reloaded = AppRun.next(preview, OrderDetailActivity.class);
        assertEquals(Arrays.asList("19", "19", "19", "20"), OrderScreens.uploadTypes(server, "order/o-1005"));
        JsonObject order = server.order("o-1005");
        // The order's status is expected to be 18, and its text must contain the disposal note.
        assertEquals("18", order.get("status").getAsString());
        assertTrue(order.toString().contains("Disposed: Donated to charity"));
        TextView status = reloaded.findViewById(R.id.tvStatus);
        // The reloaded screen's status label must match the name StatusUtil gives Status.DISPOSED,
        // and it is polled because it updates after loading.
        AppRun.waitFor(() -> status.getText().toString().equals(StatusUtil.statusToName(reloaded, Status.DISPOSED)));
    }
}
