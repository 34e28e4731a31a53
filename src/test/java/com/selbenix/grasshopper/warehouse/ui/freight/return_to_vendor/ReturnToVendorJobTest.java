/*
 * Runs the return-to-vendor screen against the test server. A foreign item is refused, then each
 * of the manifest's two items is scanned and given one photo. The uploads and the entry's action
 * type are checked on the server. Done then opens the signature screen, and signing returns to the
 * main screen and adds a verification on the manifest itself.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.return_to_vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Verification;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanFlow;
import com.selbenix.grasshopper.warehouse.ui.main.MainActivity;
import com.selbenix.grasshopper.warehouse.ui.signature.TakeSignatureActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.WarehouseState;

/** Job 7: return to vendor: scan the manifest's items, photograph each, then sign. */
@RunWith(RobolectricTestRunner.class)
public class ReturnToVendorJobTest extends ServerJobTest {

    @Test
    public void itemsAreScannedPhotographedAndSigned() throws Exception {
        ReturnToVendorActivity screen = ScanFlow.openScan(R.id.navigation_freight, R.id.returnToVendorLayout,
                "m-200", ReturnToVendorActivity.class);

        AppRun.scan(screen, "li-1003-1");
        // li-1003-1 is refused with the doesn't-belong message, and no photo step follows for it.
        assertTrue(AppRun.visibleTexts(screen).contains(screen.getString(R.string.item_doesnt_belong_to_manifest)));

        for (String itemId : new String[] {"li-1002-1", "li-1002-2"}) {
            AppRun.scan(screen, itemId);
            AppRun.takePhotos(screen, 1);
            // The uploaded count is 1 for each item since each gets one photo; waiting for it
            // keeps the next scan from starting before the upload is done.
            AppRun.waitFor(() -> AppRun.visibleTexts(screen).contains(screen.getString(R.string.return_to_vendor_images_uploaded, 1)));
        }
        List<WarehouseState.Upload> uploads = server.uploads();
        // Two items with one photo each give exactly two uploads, both owned by the items' order
        // o-1002 and typed as return-to-vendor images.
        assertEquals(2, uploads.size());
        for (WarehouseState.Upload upload : uploads) {
            assertEquals("order/o-1002", upload.owner);
            assertEquals(String.valueOf(ImageType.RETURN_TO_VENDOR.value()), upload.fields.get("type"));
        }
        // Reads index 1, the second verification of the first entry, for the return-to-vendor
        // action type.
        assertEquals(Entry.ActionType.LINE_HAUL_RETURN_TO_VENDOR.value(), server.manifest("m-200")
                .getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("verifications").get(1)
                .getAsJsonObject().get("action_type").getAsInt());

        AppRun.menu(screen, R.id.menu_item_done);
        TakeSignatureActivity signature = AppRun.next(screen, TakeSignatureActivity.class);
        AppRun.sign(signature);
        AppRun.menu(signature, R.id.menu_item_done);
        // The signature's verification is checked only after the main screen is reached, and it
        // lives in the manifest's own verifications list, not in an entry's.
        AppRun.next(signature, MainActivity.class);
        assertEquals(Verification.VerificationType.RETURN_TO_VENDOR_VERIFICATION.value(), server.manifest("m-200")
                .getAsJsonArray("verifications").get(0).getAsJsonObject().get("type").getAsInt());
    }
}
