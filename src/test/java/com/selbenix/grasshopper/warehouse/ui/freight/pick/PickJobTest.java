/*
 * Drives the pick screens from start to finish against the test server. Each item is scanned, then
 * its location, and the server's manifest JSON is read back to check the verification written for
 * that pair. The line-haul case also checks that Done is refused while an item is unpicked. It
 * then checks that a later Done finishes the screen, records an empty pick-exception list and
 * moves each content of the first entry to picked pending line-haul load. The home-delivery case
 * checks that a foreign item is refused and that the pick lands on the second entry. pickAt holds
 * the shared item-then-location step.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.pick.PickHomeDeliveryActivity;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: pick, item then its location, for line haul and home delivery; Done sends pick complete. */
@RunWith(RobolectricTestRunner.class)
public class PickJobTest extends ServerJobTest {

    @Test
    public void lineHaulPickCompletesOnceEveryItemIsPicked() throws Exception {
        PickLineHaulActivity pick = ScanFlow.openScan(R.id.navigation_freight, R.id.pickLayout,
                "m-200", PickLineHaulActivity.class);
        // Before any scan the screen already prompts for li-1002-1 at A-01, the same pair the
        // first pickAt call then scans.
        assertTrue(AppRun.visibleTexts(pick).contains(pick.getString(R.string.pick_item_at_location, "li-1002-1", "A-01")));

        pickAt(pick, "li-1002-1", "A-01");
        // The verification is read from the first entry's list, and the location that was scanned
        // comes back in its notes field.
        JsonObject verification = verifications(server.manifest("m-200")).get(0).getAsJsonObject();
        assertEquals("li-1002-1", verification.get("line_item").getAsString());
        assertEquals(Entry.ActionType.LINE_HAUL_PICK.value(), verification.get("action_type").getAsInt());
        assertEquals("A-01", verification.get("notes").getAsString());

        // Done is refused while an item is not picked.
        AppRun.menu(pick, R.id.menu_item_done);
        assertTrue(AppRun.visibleTexts(pick).contains(pick.getString(R.string.not_all_items_picked)));
        // A refused Done sends nothing, so pick_exceptions is still absent from the manifest
        // rather than present and empty.
        assertTrue(server.manifest("m-200").get("pick_exceptions") == null);

        pickAt(pick, "li-1002-2", "A-02");
        AppRun.menu(pick, R.id.menu_item_done);
        // Done's result is only read back once the activity is finishing, so the manifest fetched
        // next reflects the completed pick.
        AppRun.waitFor(pick::isFinishing);
        JsonObject manifest = server.manifest("m-200");
        // Here the list exists and is empty, which tells this completed Done apart from the
        // refused one above.
        assertEquals(0, manifest.getAsJsonArray("pick_exceptions").size());
        for (JsonElement content : manifest.getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("content")) {
            assertEquals(Status.PICKED_PENDING_LH_LOAD.value(), content.getAsJsonObject().get("status").getAsInt());
        }
    }

    @Test
    public void homeDeliveryPickRefusesOtherItemsAndVerifiesWithTheLocation() throws Exception {
        PickHomeDeliveryActivity pick = ScanFlow.openScan(R.id.navigation_home_delivery, R.id.pickLayout,
                "m-300", PickHomeDeliveryActivity.class);

        AppRun.scan(pick, "li-1003-1");
        assertTrue(AppRun.visibleTexts(pick).contains(pick.getString(R.string.item_doesnt_belong_to_manifest)));

        // In the home-delivery manifest this item sits on entry index 1, and its pick is recorded
        // with the BUILD action type rather than a pick type.
        pickAt(pick, "li-1007-1", "B-01");
        JsonObject verification = server.manifest("m-300").getAsJsonArray("entries").get(1).getAsJsonObject()
                .getAsJsonArray("verifications").get(0).getAsJsonObject();
        assertEquals(Entry.ActionType.BUILD.value(), verification.get("action_type").getAsInt());
        assertEquals("B-01", verification.get("notes").getAsString());
    }

    /**
     * Scans the item, checks that the screen then asks for a location, and scans the location
     * through ScanFlow.verify. That call returns only once the item shows as verified in a
     * reloaded list, so the next scan does not start before the server has answered.
     */
    private static void pickAt(BaseScanPickLineItemActivity<?> pick, String itemId, String location) {
        AppRun.scan(pick, itemId);
        assertTrue(AppRun.visibleTexts(pick).contains(pick.getString(R.string.now_scan_location)));
        ScanFlow.verify(pick, () -> AppRun.scan(pick, location), itemId);
    }

    private static JsonArray verifications(JsonObject manifest) {
        // Reads only the first entry's verifications; the home-delivery test reads entry 1 itself.
        return manifest.getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("verifications");
    }
}
