/*
 * Base screen for checking a manifest's line items by scanning them. Callers start it with extras
 * written by setExtras, and onCreate reads the entry and action types back. A subclass must call
 * setContentView, which binds the views, and then onActivityCreated. That method creates the
 * SoundHelper, sends each scanned code from the ScannerFragment to the abstract verifyItem, and
 * attaches a LineItemsFragment inside the drawer. The presenter calls back through the
 * ScanLineItemView methods here. These forward results to the LineItemsFragment, update the
 * unverified-count badge on the toolbar, play success or error sounds and resume the paused
 * scanner.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.scan;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.ScannerFragment;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorLineItemView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewSilent;
import com.selbenix.grasshopper.warehouse.ui.lineitem.list.LineItemsFragment;
import com.selbenix.grasshopper.warehouse.ui.util.ManifestUtil;
import com.selbenix.grasshopper.warehouse.ui.util.SoundHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public abstract class BaseLineItemScanActivity<P extends BaseLineItemScanPresenter<? extends ScanLineItemView>>
        extends DaggerNucleusAppCompatActivity<P, ActivityComponent>
        implements ScanLineItemView {

    private static final String EXTRAS_ENTRY_TYPE = "entry_type";
    private static final String EXTRAS_ACTION_TYPE = "action_type";

    protected static final String EXTRAS_STATUS_ARRAY_TO_FILTER = "statuses_for_filter";
    protected static final String EXTRAS_HAS_ISSUES_SUPPORT = "has_issues_support";

    /**
     * The same key holds the manifest id string in the launch intent and the parcelled Manifest in
     * the saved-state bundle.
     */
    private static final String EXTRAS_MANIFEST = "manifest";

    /**
     * Stays null until the presenter calls setManifest; getLineItemCount, getLineItemsStops and
     * setEntries all read it.
     */
    protected Manifest manifest;

    protected String manifestId;
    private Entry.Type entryType;
    private Entry.ActionType actionType;

    protected SoundHelper soundHelper;

    private ScannerFragment scannerFragment;
    @BindView(R.id.drawer_layout) public DrawerLayout drawerLayout;
    @BindView(R.id.manifestLineItemsContainer) public View navigationView;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.appbar) public AppBarLayout appBar;

    private TextView badgeView;
    private ProgressDialog progressDialog;

    /**
     * Subclass launch helpers use this. The statuses are copied into an ArrayList so they go into
     * the intent as one serializable extra; with no statuses passed, the extra is an empty list
     * rather than null. EXTRAS_HAS_ISSUES_SUPPORT is not written here, so the list fragment gets
     * false unless the caller adds that extra itself.
     */
    protected static void setExtras(Intent intent, String manifestId,
                                    Entry.Type entryType, Entry.ActionType actionType, Status... statusesToFilter) {
        intent.putExtra(EXTRAS_MANIFEST, manifestId);
        intent.putExtra(EXTRAS_ENTRY_TYPE, entryType);
        intent.putExtra(EXTRAS_ACTION_TYPE, actionType);
        final ArrayList<Status> statusList = new ArrayList<>(Arrays.asList(statusesToFilter));
        intent.putExtra(EXTRAS_STATUS_ARRAY_TO_FILTER, statusList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the intent carries extras; starting this activity without setExtras makes
        // getExtras return null and this line throws.
        final Bundle extras = getIntent().getExtras();
        entryType = (Entry.Type) extras.getSerializable(EXTRAS_ENTRY_TYPE);
        actionType = (Entry.ActionType) extras.getSerializable(EXTRAS_ACTION_TYPE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Binding right after inflation makes the @BindView fields usable as soon as a subclass's
        // setContentView(int) call returns; the other setContentView overloads do not bind.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs the bound toolbar, so it must run after setContentView. It must also run before any
     * error, success or destroy callback, because those use soundHelper and scannerFragment.
     */
    protected void onActivityCreated() {
        soundHelper = new SoundHelper(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        scannerFragment = (ScannerFragment)
                getSupportFragmentManager().findFragmentById(R.id.verify_scanner);
        if (scannerFragment == null) {
            throw new IllegalStateException("No scanner fragment found");
        }
        // Every scanned code goes to the subclass's verifyItem.
        scannerFragment.setScannerCallback(this::verifyItem);

        Fragment manifestContainer = getSupportFragmentManager().findFragmentById(R.id.manifestLineItemsContainer);

        // After recreation the fragment manager restores the list fragment itself, so a new one is
        // added only on first creation, which avoids stacking two copies in the container.
        if (manifestContainer == null) {
            final Intent intent = getIntent();
            manifestContainer = LineItemsFragment.newInstance(
                                        intent.getBooleanExtra(EXTRAS_HAS_ISSUES_SUPPORT, false),
                                        (ArrayList<Status>)intent.getSerializableExtra(EXTRAS_STATUS_ARRAY_TO_FILTER));

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.manifestLineItemsContainer, manifestContainer, LineItemsFragment.TAG)
                    .commit();
        }
    }

    protected abstract void verifyItem(String itemId);

    /**
     * Requires the list fragment to be attached, because the lookup result is used without a null
     * check; hasUnverifiedItems has the same requirement.
     */
    protected final LineItemWithVerification findItemById(String lineItemId) {
        final LineItemsFragment lineItemsFragment =
                (LineItemsFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.manifestLineItemsContainer);
        return lineItemsFragment.findItemById(lineItemId);
    }

    protected boolean hasUnverifiedItems() {
        final LineItemsFragment lineItemsFragment =
                (LineItemsFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.manifestLineItemsContainer);
        return lineItemsFragment.getUnverifiedItemsCount() > 0;
    }

    /**
     * The line-items menu entry uses a custom action view. Its icon is copied into that view, and
     * the badge TextView is kept for showUnverifiedCountBadge. A click listener is set because
     * taps on an action view do not reach onOptionsItemSelected by themselves.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem itemLineItems = menu.findItem(R.id.menu_item_line_items);
        if (itemLineItems != null) {
            final View layoutLineItems = itemLineItems.getActionView();
            if (layoutLineItems != null) {
                ((ImageView) layoutLineItems.findViewById(R.id.icon))
                        .setImageDrawable(itemLineItems.getIcon());

                badgeView = layoutLineItems.findViewById(R.id.badge);
                layoutLineItems.setOnClickListener(v -> onOptionsItemSelected(itemLineItems));
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    protected int getLineItemCount() {
        return ManifestUtil.getLineItemsCount(manifest);
    }

    public void toggleNavigationDrawer() {
        if (!drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.openDrawer(navigationView);
        } else {
            drawerLayout.closeDrawers();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow closes this screen instead of navigating to a parent activity.
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_item_line_items:
                toggleNavigationDrawer();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(EXTRAS_MANIFEST, manifest);
    }

    @Override
    protected ActivityComponent presenterComponent() {
        return App.getAppComponent().plus();
    }

    @Override
    protected void onDestroy() {
        // The sound resources are released before the superclass tears the activity down.
        soundHelper.release();
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean active) {
        showProgress(active, R.string.verify_in_progress);
    }

    /**
     * The true call opens an indeterminate dialog that cannot be cancelled. The false call
     * dismisses only the most recent dialog, so calls must come in true-then-false pairs; the
     * presenter's verifyItem pairs them through doOnSubscribe and doAfterTerminate.
     */
    @Override
    public void showProgress(boolean active, int messageRes) {
        if (active) {
            progressDialog = ProgressDialog.show(this, null,
                    getString(messageRes), true, false);
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * A short error with a sound; the Snackbar is anchored to the app bar so it shows over this
     * layout.
     */
    protected final void showError(int messageRes, int duration) {
        soundHelper.playError();
        Snackbar.make(appBar, messageRes, duration).show();
    }

    /**
     * A blocking error dialog. It is skipped while the activity is finishing, and the scanner
     * resumes only when the user presses OK or cancels the dialog.
     */
    protected final void showError(String message) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        scannerFragment.resumeScanning();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        scannerFragment.resumeScanning();
                    }
                })
                .show();
        soundHelper.playError();
    }

    /**
     * Shows the throwable's message in the blocking dialog.
     */
    @Override
    public void onError(String message, Throwable throwable) {
        showError(throwable.getMessage());
    }

    /**
     * Takes the Snackbar path instead; for example, the presenter's OutdatedConnectionException
     * appears as a long Snackbar and the scanner keeps running.
     */
    @Override
    public void onError(Throwable throwable) {
        onErrorReceived(throwable.getMessage());
    }

    @Override
    public String getManifestId() {
        return getIntent().getExtras().getString(EXTRAS_MANIFEST);
    }

    @Override
    public Map<String, Integer> getLineItemsStops() {
        return ManifestUtil.getLineItemsStops(manifest);
    }

    @Override
    public Entry.ActionType getActionType() {
        return actionType;
    }

    @Override
    public ErrorLineItemView errorLineItem() {
        return this::onErrorReceived;
    }

    @Override
    public ErrorView error() {
        return this::onErrorReceived;
    }

    /**
     * A non-blocking error: it stops the list's spinner, plays the error sound, shows a long
     * Snackbar and resumes the scanner immediately.
     */
    protected void onErrorReceived(String message) {
        LineItemsFragment frgLineItems = (LineItemsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.manifestLineItemsContainer);
        if (frgLineItems != null) {
            frgLineItems.hideProgress();
        }
        soundHelper.playError();
        Snackbar.make(appBar, message, Snackbar.LENGTH_LONG).show();
        scannerFragment.resumeScanning();
    }

    /**
     * An error tied to one item. A non-null id is marked unverified in the list, the blocking
     * dialog is shown, and the list is refreshed with errors suppressed.
     */
    protected void onErrorReceived(String lineItemId, String message) {
        LineItemsFragment frgLineItems = (LineItemsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.manifestLineItemsContainer);
        if (frgLineItems != null && lineItemId != null) {
            frgLineItems.onLineItemVerified(lineItemId, false);
        }
        showError(message);
        getPresenter().refreshItemList(false);
    }

    /**
     * The success path: mark the item verified, recount the badge from the fragment, play the
     * success sound, resume scanning, then refresh the list quietly from the server.
     */
    @Override
    public void onLineItemVerified(String itemId, String verificationCode) {
        Timber.d("onLineItemStatusChanged: lineItemId " + itemId);
        LineItemsFragment frgLineItems = (LineItemsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.manifestLineItemsContainer);
        if (frgLineItems != null) {
            frgLineItems.onLineItemVerified(itemId, true);
            showUnverifiedCountBadge(frgLineItems.getUnverifiedItemsCount());
        }
        soundHelper.playSuccess();
        scannerFragment.resumeScanning();
        getPresenter().refreshItemList(false);
    }

    protected final void playSound() {
        soundHelper.playSuccess();
    }

    @Override
    public Manifest getManifest() {
        return manifest;
    }

    @Override
    public void setManifest(Manifest manifest) {
        this.manifest = manifest;
    }

    @Override
    public Entry.Type getEntryType() {
        return entryType;
    }

    @Override
    public void setEntries(List<Entry> entries) {
        // The manifest must already be loaded; refreshItemList calls this only after its own
        // manifest fetch succeeds.
        this.manifest.setEntries(entries);
    }

    /**
     * Returns null when the list fragment is absent; the presenter passes the result straight to
     * getLineItemsExclude.
     */
    @Override
    public List<String> getVerifiedItemIds() {
        LineItemsFragment frgLineItems = (LineItemsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.manifestLineItemsContainer);
        if (frgLineItems != null) {
            return frgLineItems.getVerifiedLineItemIds();
        }
        return null;
    }

    protected final LineItem getNextUnverifiedLineItem() {
        LineItemsFragment frgLineItems = (LineItemsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.manifestLineItemsContainer);
        if (frgLineItems != null) {
            return frgLineItems.getNextUnverifiedLineItem();
        }
        return null;
    }

    /**
     * Returns 0 when the list fragment is absent.
     */
    protected final int getTotalLineItems() {
        LineItemsFragment frgLineItems = (LineItemsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.manifestLineItemsContainer);
        if (frgLineItems != null) {
            return frgLineItems.getTotalLineItems();
        }
        return 0;
    }

    /**
     * For example, a count of 3 shows the badge with "3", and a count of 0 hides it. Before
     * onPrepareOptionsMenu has run, badgeView is null and the call does nothing.
     */
    protected final void showUnverifiedCountBadge(int count) {
        if (badgeView != null) {
            if (count > 0) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(String.valueOf(count));
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    protected final void resumeScanning() {
        scannerFragment.resumeScanning();
    }

    @Override
    public void onOpenLineItemList(List<LineItemWithVerification> lineItems) {
        LineItemsFragment frgLineItems = (LineItemsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.manifestLineItemsContainer);
        if (frgLineItems != null) {
            frgLineItems.setLineItems(lineItems);
            showUnverifiedCountBadge(frgLineItems.getUnverifiedItemsCount());
        }
    }

    /**
     * Returns an empty list, not null, when the fragment is absent.
     */
    public List<LineItemWithVerification> getLineItems() {
        LineItemsFragment frgLineItems = (LineItemsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.manifestLineItemsContainer);
        if (frgLineItems != null) {
            return frgLineItems.getLineItems();
        }
        return new ArrayList<>();
    }

    /**
     * The message is always logged; it is shown to the user through onErrorReceived only when
     * isToastShown is true.
     */
    @Override
    public ErrorViewSilent errorSilent() {
        return (message, isToastShown) -> {
            if (isToastShown) {
                onErrorReceived(message);
            }

            Timber.e(message);
        };
    }
}
