/*
 * Runs a two-scan pick screen: the first scan must match a line item of the loaded manifest, and
 * the second scan of a different code is sent to the presenter, with both ids, as that item's
 * location. scannedItemId holds the pending item between the two scans and is kept in the saved
 * instance state. The tabScan and tabLocation views are activated to match it. Verified and error
 * callbacks both reset it through scanNextItem. The Done menu item hands the line items to the
 * presenter's pickComplete once nothing is left unverified.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.pick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanActivity;

import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * Pick screen with a two-scan flow: the first scan picks a line item and the second scans its
 * location. The tabScan and tabLocation views show which of the two scans comes next.
 */
@RequiresPresenter(BaseScanPickLineItemPresenter.class)
public abstract class BaseScanPickLineItemActivity<P extends BaseScanPickLineItemPresenter<? extends BaseScanPickLineItemPresenter.PickScanLineItemView>>
        extends BaseLineItemScanActivity<P> implements BaseScanPickLineItemPresenter.PickScanLineItemView {

    /**
     * Bundle key under which scannedItemId survives activity recreation, so a half-finished
     * two-scan step is not lost.
     */
    private static final String STATE_SCANNED_ITEM_ID = "scanned_item_id";

    @BindView(R.id.tabScan)
    View tabScan;
    @BindView(R.id.tabLocation)
    View tabLocation;
    @BindView(R.id.bottomMessage)
    TextView bottomMessage;

    /**
     * Id of the item accepted by the first scan. It is null or empty while waiting for an item
     * scan and non-empty while waiting for a location scan.
     */
    private String scannedItemId;

    /**
     * Requires a non-null manifest, since only its id is read. Every pick screen built this way is
     * also flagged as supporting issues.
     */
    protected static void setExtras(Intent intent, Manifest manifest, Entry.Type type,
                                    Entry.ActionType actionType) {
        BaseLineItemScanActivity.setExtras(intent, manifest.getId(), type, actionType);
        intent.putExtra(EXTRAS_HAS_ISSUES_SUPPORT, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_unload_line_item);
        onActivityCreated();
        // On a fresh start the saved state is null, so scannedItemId stays null and the item-scan
        // tab is the one activated.
        if (savedInstanceState != null) {
            scannedItemId = savedInstanceState.getString(STATE_SCANNED_ITEM_ID);
        }
        if (TextUtils.isEmpty(scannedItemId)) {
            tabScan.setActivated(true);
        } else {
            tabLocation.setActivated(true);
        }
    }

    /**
     * Shows the first unverified line item in the bottom bar. For example, item "A12" with latest
     * location "R3" uses pick_item_at_location with both values, while an empty location falls
     * back to pick_item with only the id.
     */
    private void showNextItemMessage() {
        LineItem nextLineItem = getNextUnverifiedLineItem();
        if (nextLineItem != null) {
            String location = nextLineItem.getLatestLocationName();
            String text = (TextUtils.isEmpty(location))
                    ? getString(R.string.pick_item, nextLineItem.getId())
                    : getString(R.string.pick_item_at_location, nextLineItem.getId(), location);

            bottomMessage.setText(text);
            bottomMessage.setVisibility(View.VISIBLE);
        } else {
            // A null next item means all items are verified. The completion toast is skipped when
            // the list is empty, so an empty manifest is not reported as picked.
            if (getTotalLineItems() > 0) {
                Toast.makeText(this, R.string.pick_is_complete, Toast.LENGTH_LONG).show();
            }
            bottomMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan_line_item_done, menu);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(STATE_SCANNED_ITEM_ID, scannedItemId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_done:
                onDone();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected void onDone() {
        // Done does nothing until the presenter has items. It warns while any item is unverified
        // and only otherwise submits the whole list.
        if (getPresenter().hasItemsLoaded()) {
            if (hasUnverifiedItems()) {
                Snackbar.make(appBar, R.string.not_all_items_picked, Snackbar.LENGTH_LONG).show();
            } else {
                getPresenter().pickComplete(getLineItems());
            }
        }
    }

    // The first scan selects the item, the second scan gives its location.
    @Override
    protected void verifyItem(String id) {
        // An empty scannedItemId means this scan is the item scan. It is accepted only when
        // findItemById finds it among the manifest's line items.
        if (TextUtils.isEmpty(scannedItemId)) {
            LineItemWithVerification lineItem = findItemById(id);
            if (lineItem != null) {
                scannedItemId = id;
                tabScan.setActivated(false);
                tabLocation.setActivated(true);
                Snackbar.make(appBar, R.string.now_scan_location, Snackbar.LENGTH_LONG).show();
            } else {
                showError(R.string.item_doesnt_belong_to_manifest, Snackbar.LENGTH_LONG);
            }
            // Scanning resumes after both an accepted and a rejected item, because this step stays
            // local and waits for no presenter result.
            resumeScanning();
        } else {
            // Scanning the item's own code again as its location is refused, and the pending item
            // is kept.
            if (TextUtils.equals(scannedItemId, id)) {
                resumeScanning();
                Snackbar.make(appBar, R.string.you_should_scan_different_qr_for_location, Snackbar.LENGTH_LONG).show();
            } else {
                // Scanning is not resumed here. The presenter's answer arrives in
                // onLineItemVerified or onErrorReceived, and each of these resets the flow through
                // scanNextItem.
                getPresenter().verifyItem(scannedItemId, id);
            }
        }
    }

    @Override
    public void onLineItemVerified(String id, String location) {
        super.onLineItemVerified(id, location);
        Snackbar.make(appBar, getString(R.string.item_was_added_successfully, id), Snackbar.LENGTH_LONG).show();
        // Clears the pending item before refreshing the bottom message, so the next scan is
        // treated as a new item scan.
        scanNextItem();
        showNextItemMessage();
    }

    @Override
    public void onOpenLineItemList(List<LineItemWithVerification> lineItems) {
        super.onOpenLineItemList(lineItems);
        showNextItemMessage();
    }

    @Override
    public void onPickComplete() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onErrorReceived(String message) {
        super.onErrorReceived(message);
        // Any error drops the pending item, so the user restarts from the item scan instead of
        // retrying the location scan.
        scanNextItem();
    }

    @Override
    protected void onErrorReceived(String title, String message) {
        super.onErrorReceived(title, message);
        scanNextItem();
    }

    private void scanNextItem() {
        // Returns to the first step of the two-scan flow. It is shared by the success and error
        // paths.
        scannedItemId = null;
        tabScan.setActivated(true);
        tabLocation.setActivated(false);
    }


}
