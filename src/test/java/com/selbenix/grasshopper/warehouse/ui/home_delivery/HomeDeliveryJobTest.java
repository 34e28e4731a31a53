/*
 * Runs the verify and delux scan screens for one home-delivery manifest, each listing only the
 * items its filter keeps. verifyAll is the shared path. A foreign scan and an early Done are
 * refused, and each listed item is scanned and waited on until verified. The last verification on
 * the manifest's third entry is checked for the screen's action type, and Done then opens the
 * signature screen. ids reads the listed item ids in drawer order.
 */
package com.selbenix.grasshopper.warehouse.ui.home_delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.delux.HomeDeliveryDeluxActivity;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.verify.HomeDeliveryVerifyActivity;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanActivity;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanFlow;
import com.selbenix.grasshopper.warehouse.ui.signature.TakeSignatureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: home-delivery verify and delux: only the manifest's items, Done once all are verified. */
@RunWith(RobolectricTestRunner.class)
public class HomeDeliveryJobTest extends ServerJobTest {

    @Test
    public void verifyRouteLeadsToTheSignatureOnceAllItemsAreVerified() throws Exception {
        HomeDeliveryVerifyActivity verify = ScanFlow.openScan(R.id.navigation_home_delivery, R.id.verifyLayout,
                "m-300", HomeDeliveryVerifyActivity.class);
        // Items out for delivery are left out.
        assertEquals(Arrays.asList("li-1001-2", "li-1006-1"), ids(verify));
        verifyAll(verify, Entry.ActionType.VERIFICATION);
    }

    @Test
    public void deluxLeadsToTheSignatureOnceAllItemsAreVerified() throws Exception {
        HomeDeliveryDeluxActivity delux = ScanFlow.openScan(R.id.navigation_home_delivery, R.id.deluxLayout,
                "m-300", HomeDeliveryDeluxActivity.class);
        // Items pending carrier pickup or out for delivery are left out.
        assertEquals(Arrays.asList("li-1001-2"), ids(delux));
        // The same path with a single item; li-1001-2 is in both lists, so it is the item whose
        // entry is checked in verifyAll.
        verifyAll(delux, Entry.ActionType.HOME_DELIVERY_DELUX);
    }

    /** Refuses a stranger and an early Done, verifies each item on the server, then Done opens the signature. */
    private static void verifyAll(BaseLineItemScanActivity<?> screen, Entry.ActionType action) {
        AppRun.scan(screen, "li-1003-1");
        assertTrue(AppRun.visibleTexts(screen).contains(screen.getString(R.string.item_doesnt_belong_to_manifest)));
        // Done before any item is verified shows not_all_items_verified and stays on the screen.
        AppRun.menu(screen, R.id.menu_item_done);
        assertTrue(AppRun.visibleTexts(screen).contains(screen.getString(R.string.not_all_items_verified)));

        // ids is read once before the loop; verify replaces the screen's list on each pass, but
        // the loop keeps walking the first copy.
        for (String itemId : ids(screen)) {
            ScanFlow.verify(screen, () -> AppRun.scan(screen, itemId), itemId);
        }
        // li-1001-2 is the third stop's item; its latest verification is this screen's.
        JsonArray verifications = server.manifest("m-300").getAsJsonArray("entries").get(2).getAsJsonObject()
                .getAsJsonArray("verifications");
        // Takes the last verification, at size minus one, because the entry may already hold
        // earlier ones.
        assertEquals(action.value(), verifications.get(verifications.size() - 1).getAsJsonObject()
                .get("action_type").getAsInt());
        AppRun.menu(screen, R.id.menu_item_done);
        // Once every item is verified, the same Done that was refused above starts the signature
        // screen.
        AppRun.next(screen, TakeSignatureActivity.class);
    }

    private static List<String> ids(BaseLineItemScanActivity<?> screen) {
        List<String> ids = new ArrayList<>();
        for (LineItemWithVerification item : ScanFlow.items(screen)) {
            ids.add(item.getItem().getId());
        }
        return ids;
    }
}
