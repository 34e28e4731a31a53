/*
 * Runs a two-step relocation scan. While the scan tab is active, item codes are collected. A
 * scanned location code then makes the presenter relocate every collected item to that location.
 * In single mode one item moves straight to the location tab; in multiple mode the user scans
 * several items and taps the location tab. The collected ids and the active tab are the shared
 * state, kept across recreation. Relocation results update the line item list and badge and open a
 * summary screen, whose result decides whether to finish or start a new round.
 */
package com.selbenix.grasshopper.warehouse.ui.order.relocate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.order.RelocateResult;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.lineitem.list.LineItemsFragment;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanActivity;
import com.selbenix.grasshopper.warehouse.ui.order.summary.RelocateSummaryActivity;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus creates and attaches the RelocateLineItemPresenter for this activity through this
 * annotation.
 */
@RequiresPresenter(RelocateLineItemPresenter.class)
public class RelocateLineItemActivity extends BaseLineItemScanActivity<RelocateLineItemPresenter>
        implements RelocateLineItemPresenter.View {

    /**
     * Bundle keys for the state that must survive recreation: the ids collected so far and which
     * tab was active.
     */
    private static final String STATE_SCANNED_ITEMS_IDS = "scanned_items_ids";
    private static final String STATE_IS_ITEM_TAB_ACTIVE = "is_item_tab_active";

    private static final String EXTRA_IS_MULTIPLE = "is_multiple";
    /**
     * Request code used to recognise the summary screen's answer in onActivityResult.
     */
    public static final int RELOCATE_SUMMARY_REQUEST = 1003;

    @BindView(R.id.tabScan)
    View tabScan;

    @BindView(R.id.tabLocation)
    View tabLocation;

    @BindView(R.id.bottomMessage)
    TextView bottomMessage;

    /**
     * Read from the launching intent on every onCreate, so it is not written to the saved state.
     */
    private boolean isMultiple;
    /**
     * Ids collected in the current round, in scan order and without duplicates, because verifyItem
     * rejects a repeat; this list is handed to the presenter on relocation.
     */
    private ArrayList<String> scannedItemsIds;

    public static Intent newIntent(Context context, boolean isMultiple) {
        return new Intent(context, RelocateLineItemActivity.class)
                .putExtra(EXTRA_IS_MULTIPLE, isMultiple);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_unload_line_item);
        onActivityCreated();

        // A missing extra means single mode.
        isMultiple = getIntent().getBooleanExtra(EXTRA_IS_MULTIPLE, false);

        if (savedInstanceState != null) {
            scannedItemsIds = savedInstanceState.getStringArrayList(STATE_SCANNED_ITEMS_IDS);
            setTabsVisibilityState(savedInstanceState.getBoolean(STATE_IS_ITEM_TAB_ACTIVE));
        } else {
            scannedItemsIds = new ArrayList<>();
            setTabsVisibilityState(true);
        }

        // Multiple mode shows its instruction from the start; single mode only shows a message
        // once an item has been scanned.
        if (isMultiple) {
            bottomMessage.setText(R.string.scan_all_items_to_relocate);
            bottomMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLineItemCount() {
        // Casts without a null check, so the list fragment must already be in the container.
        final LineItemsFragment fragment =
                (LineItemsFragment) getSupportFragmentManager().findFragmentById(R.id.manifestLineItemsContainer);
        return fragment.getTotalLineItems();
    }

    /**
     * Exactly one tab is activated at a time; that flag is the mode that verifyItem and
     * onSaveInstanceState read.
     */
    private void setTabsVisibilityState(boolean isItemActive) {
        tabScan.setActivated(isItemActive);
        tabLocation.setActivated(!isItemActive);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The scan menu exists only in multiple mode; returning true still allows an empty menu in
        // single mode.
        if (isMultiple) {
            getMenuInflater().inflate(R.menu.menu_scan_line_item, menu);
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_SCANNED_ITEMS_IDS, scannedItemsIds);
        // The activated state of the scan tab is restored through setTabsVisibilityState in
        // onCreate.
        outState.putBoolean(STATE_IS_ITEM_TAB_ACTIVE, tabScan.isActivated());
    }

    @Override
    protected void verifyItem(String itemId) {
        // A scanned code is read as a location when the location tab is active, and as an item id
        // otherwise.
        if (tabLocation.isActivated()) {
            playSound();
            // Scanning is not resumed here; it resumes only after the summary screen returns, in
            // onActivityResult.
            getPresenter().relocate(scannedItemsIds, itemId);
        } else {
            // A repeated item id leaves the list unchanged and only shows an error before scanning
            // goes on.
            if (scannedItemsIds.contains(itemId)) {
                showError(R.string.this_qr_already_scanned, Snackbar.LENGTH_LONG);
                resumeScanning();
            } else {
                playSound();
                scannedItemsIds.add(itemId);
                if (isMultiple) {
                    bottomMessage.setText(R.string.scan_another_one_or_click_on_location_tab);
                } else {
                    // Single mode switches to the location tab as soon as one item is collected.
                    setTabsVisibilityState(false);
                    bottomMessage.setVisibility(View.VISIBLE);
                    bottomMessage.setText(R.string.now_scan_location);
                }
                // Scanning resumes before the item loads; loadLineItem may call onLineItemLoaded
                // twice, first with a placeholder and then with the full item.
                resumeScanning();
                getPresenter().loadLineItem(itemId);
            }
        }
    }

    @Override
    public void onLineItemLoaded(LineItem lineItem) {
        final LineItemsFragment fragment =
                (LineItemsFragment) getSupportFragmentManager().findFragmentById(R.id.manifestLineItemsContainer);
        fragment.addOrUpdateItem(lineItem);
        // The badge is recalculated after each add or update, so it follows the fragment's current
        // count.
        showUnverifiedCountBadge(fragment.getUnverifiedItemsCount());
    }

    @OnClick(R.id.tabScan)
    public void onTabScan() {
        // Leaving the location tab throws away the collected ids; tapping the tab that is already
        // active does nothing.
        if (!tabScan.isActivated()) {
            clearScansAndShowScanTab();
        }
    }

    /**
     * Returns the screen to the starting state of the current mode, with no ids and the scan tab
     * active.
     */
    private void clearScansAndShowScanTab() {
        scannedItemsIds.clear();
        if (isMultiple) {
            bottomMessage.setText(R.string.scan_all_items_to_relocate);
        } else {
            bottomMessage.setVisibility(View.GONE);
            bottomMessage.setText("");
        }
        setTabsVisibilityState(true);
    }

    @OnClick(R.id.tabLocation)
    public void onTabLocation() {
        // In multiple mode the location tab can be chosen by tap, and only once at least one id is
        // collected; single mode switches on its own.
        if (isMultiple && !tabLocation.isActivated() && !scannedItemsIds.isEmpty()) {
            bottomMessage.setText(R.string.now_scan_location);
            setTabsVisibilityState(false);
        }
    }

    @Override
    public void onRelocateResult(List<Pair<String, String>> result, String locationName) {
        // Results can arrive while the activity is closing; in that case they are ignored.
        if (isFinishing()) {
            return;
        }

        // A null or empty result opens no summary and does not resume scanning.
        if (result != null && !result.isEmpty()) {

            final LineItemsFragment fragment =
                    (LineItemsFragment) getSupportFragmentManager().findFragmentById(R.id.manifestLineItemsContainer);

            final List<LineItemWithVerification> allItems = fragment.getLineItems();

            boolean success = true;
            final ArrayList<RelocateResult> relocateResults = new ArrayList<>();

            // Each pair holds an item id and an error message; a null message means that item was
            // relocated.
            for (Pair<String, String> resultEntry : result) {
                if (resultEntry.second == null) {
                    // Successful relocations are reported only for items shown in the list
                    for (LineItemWithVerification item : allItems) {
                        if (TextUtils.equals(item.item.getId(), resultEntry.first)) {
                            item.item.setLatestLocationName(locationName);
                            relocateResults.add(new RelocateResult(resultEntry.first, true, locationName));
                            break;
                        }
                    }
                } else {
                    success = false;
                    relocateResults.add(new RelocateResult(resultEntry.first, false, locationName, resultEntry.second));
                }

                // Every entry, matched in the list or not, marks its item as verified or not in
                // the fragment.
                boolean verified = resultEntry.second == null;
                fragment.onLineItemVerified(resultEntry.first, verified);
            }

            showUnverifiedCountBadge(fragment.getUnverifiedItemsCount());

            // Any failure clears the collected ids, so the user rescans; on full success the ids
            // stay until the summary answers.
            if (!success) {
                clearScansAndShowScanTab();
            }

            // For example, [(A, null), (B, "msg")] gives A as success at the location and B as
            // failure with "msg"; the scans are cleared and the summary lists both.
            startActivityForResult(RelocateSummaryActivity.newIntent(this, relocateResults), RELOCATE_SUMMARY_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RELOCATE_SUMMARY_REQUEST) {
            switch (resultCode) {
                case RESULT_OK:
                    // Single mode ends the flow with RESULT_OK; multiple mode starts a fresh round
                    // on the same screen.
                    if (!isMultiple) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        clearScansAndShowScanTab();
                        resumeScanning();
                    }
                    break;
                // Cancelling keeps the collected ids and the active tab, so scanning a location
                // again relocates the same items; other result codes leave scanning paused.
                case RESULT_CANCELED:
                    resumeScanning();
                    break;
            }
        }
    }
}
