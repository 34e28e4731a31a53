/*
 * Runs a load of manifest m-200 through the UI against the ServerJobTest server and reads back
 * what the server stored after each step. Scanning a line item of the manifest records a
 * verification on its first entry, while scanning one from another manifest shows a warning and
 * adds nothing. Done then opens signature capture, and signing returns to the main screen with the
 * manifest marked complete.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanFlow;
import com.selbenix.grasshopper.warehouse.ui.main.MainActivity;
import com.selbenix.grasshopper.warehouse.ui.signature.TakeSignatureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: line-haul load of the outbound manifest, then the signature that completes it. */
@RunWith(RobolectricTestRunner.class)
public class LoadJobTest extends ServerJobTest {

    @Test
    public void scannedItemsAreVerifiedAndSigningCompletesTheLoad() throws Exception {
        ScanLoadLineItemActivity load = ScanFlow.openScan(R.id.navigation_freight, R.id.loadLayout,
                "m-200", ScanLoadLineItemActivity.class);
        // The scan screen opens with the manifest's two line items listed.
        assertEquals(2, ScanFlow.items(load).size());

        ScanFlow.verify(load, () -> AppRun.scan(load, "li-1002-1"), "li-1002-1");
        JsonObject verification = entry(server.manifest("m-200")).getAsJsonArray("verifications")
                .get(0).getAsJsonObject();
        assertEquals("li-1002-1", verification.get("line_item").getAsString());
        // The server-side record holds the scanned item's id and action_type 1.
        assertEquals(1, verification.get("action_type").getAsInt());

        // An item of another manifest is refused on the screen and never sent.
        AppRun.scan(load, "li-1003-1");
        assertTrue(AppRun.visibleTexts(load).contains(load.getString(R.string.item_doesnt_belong_to_manifest)));
        // Still one verification, the first scan's; the refused scan added nothing on the server.
        assertEquals(1, entry(server.manifest("m-200")).getAsJsonArray("verifications").size());

        AppRun.menu(load, R.id.menu_item_done);
        TakeSignatureActivity signature = AppRun.next(load, TakeSignatureActivity.class);
        AppRun.sign(signature);
        AppRun.menu(signature, R.id.menu_item_done);
        AppRun.next(signature, MainActivity.class);

        JsonObject manifest = server.manifest("m-200");
        // After signing, the first manifest-level verification has type 5, load_completed_at is
        // set, and every content item of the first entry has status 10.
        assertEquals(5, manifest.getAsJsonArray("verifications").get(0).getAsJsonObject().get("type").getAsInt());
        assertFalse(manifest.get("load_completed_at").isJsonNull());
        for (JsonElement content : entry(manifest).getAsJsonArray("content")) {
            assertEquals(10, content.getAsJsonObject().get("status").getAsInt());
        }
    }

    /**
     * Returns the manifest's first entry, the one every check here looks at; it throws if entries
     * is missing or empty.
     */
    private static JsonObject entry(JsonObject manifest) {
        return manifest.getAsJsonArray("entries").get(0).getAsJsonObject();
    }
}
