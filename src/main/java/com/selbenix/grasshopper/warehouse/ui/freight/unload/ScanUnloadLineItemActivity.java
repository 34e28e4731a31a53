/*
 * Runs a two-step unload scan on a manifest: the first barcode names a line item, which the
 * presenter pre-receives, and the next different barcode is taken as that item's location and sent
 * for receipt. scannedItemId holds the step: empty means waiting for an item, set means waiting
 * for a location, and tabScan and tabLocation are activated to match. The presenter callbacks
 * onPreReceived and onLineItemVerified move between the steps, sometimes after a non-cancelable
 * dialog, and the stored id survives recreation through the saved instance state.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.unload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.ui.lineitem.list.LineItemsFragment;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanActivity;

import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ScanUnloadLineItemPresenter.class)
public class ScanUnloadLineItemActivity extends BaseLineItemScanActivity<ScanUnloadLineItemPresenter> implements ScanUnloadLineItemPresenter.View {

    private static final String STATE_SCANNED_ITEM_ID = "scanned_item_id";

    /**
     * Builds the launch intent with the manifest id, no second id, the UNLOAD action and the given
     * statuses; manifest must not be null because its id is read here.
     */
    public static Intent newIntent(Context context, Manifest manifest, Status... statuses) {
        Intent intent = new Intent(context, ScanUnloadLineItemActivity.class);
        setExtras(intent, manifest.getId(), null, Entry.ActionType.UNLOAD, statuses);
        return intent;
    }

    @BindView(R.id.tabScan)
    View tabScan;

    @BindView(R.id.tabLocation)
    View tabLocation;

    private String scannedItemId;

    /**
     * Holds a raw resource id until onCreate replaces it with whatever loadCustomSound returns,
     * which is the value later passed to soundHelper.play.
     */
    private int trainSound = R.raw.train;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_unload_line_item);
        onActivityCreated();

        // Restoring before the tab choice keeps a recreated activity on the location step if an
        // item had already been scanned.
        if (savedInstanceState != null) {
            scannedItemId = savedInstanceState.getString(STATE_SCANNED_ITEM_ID);
        }
        if (TextUtils.isEmpty(scannedItemId)) {
            tabScan.setActivated(true);
        } else {
            tabLocation.setActivated(true);
        }
        trainSound = soundHelper.loadCustomSound(this, R.raw.train);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan_line_item_done, menu);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_SCANNED_ITEM_ID, scannedItemId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_item_done) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes each barcode by step: with no item yet it is pre-received; a repeat of the stored
     * item's barcode is refused with a toast and scanning resumes; anything else goes to the
     * presenter as the location for the stored item. For example, scanning A then A shows the
     * toast, while A then B calls verifyItem(A, B).
     */
    @Override
    protected void verifyItem(String barcode) {
        playSound();
        if (TextUtils.isEmpty(scannedItemId)) {
            getPresenter().preReceiveLineItem(barcode);
        } else if (TextUtils.equals(scannedItemId, barcode)) {
            resumeScanning();
            Toast.makeText(this, R.string.you_should_scan_different_qr_for_location, Toast.LENGTH_SHORT).show();
        } else {
            getPresenter().verifyItem(scannedItemId, barcode);
        }
    }

    /**
     * Hands null rather than the item id to the base handler, then drops back to the item step, so
     * after any error the next barcode is treated as a new item.
     */
    @Override
    protected void onErrorReceived(String itemId, String error) {
        super.onErrorReceived(null, error);
        scanNextItem();
    }

    @Override
    public void onLineItemVerified(String message, String lineItemId, String location) {
        if (!TextUtils.isEmpty(message)) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> continueScanningProcess(lineItemId, location))
                    .create()
                    .show();
        } else {
            continueScanningProcess(lineItemId, location);
        }
    }

    /**
     * Resets to the item step first, marks the row RECEIVED in the list fragment when one is
     * attached, then lets the base class record the verified item and shows a snackbar naming it.
     */
    private void continueScanningProcess(String lineItemId, String location) {
        scanNextItem();

        LineItemsFragment lineItemsFragment = (LineItemsFragment) getSupportFragmentManager().findFragmentById(R.id.manifestLineItemsContainer);
        if (lineItemsFragment != null) {
            lineItemsFragment.updateLineItemStatus(lineItemId, Status.RECEIVED);
        }

        super.onLineItemVerified(lineItemId, location);

        Snackbar.make(appBar,
                getString(R.string.item_was_added_successfully, lineItemId),
                Snackbar.LENGTH_LONG).show();
    }

    /**
     * The item is stored and the tabs switched before any dialog, so the location step is already
     * set; scanning resumes only once the message is dismissed, or at once when there is no
     * message.
     */
    @Override
    public void onPreReceived(String message, String itemId) {
        scannedItemId = itemId;
        tabScan.setActivated(false);
        tabLocation.setActivated(true);

        if (!TextUtils.isEmpty(message)) {
            soundHelper.play(trainSound);
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        Toast.makeText(this, R.string.now_scan_location, Toast.LENGTH_LONG).show();
                        resumeScanning();
                    })
                    .create()
                    .show();
        } else {
            Toast.makeText(this, R.string.now_scan_location, Toast.LENGTH_LONG).show();
            resumeScanning();
        }
    }

    private void scanNextItem() {
        scannedItemId = null;
        tabScan.setActivated(true);
        tabLocation.setActivated(false);
    }

    @Override
    public List<String> getVerifiedItemIds() {
        return null;
    }
}
