/*
 * Screen that reads scanned line-item codes through an embedded ScannerFragment and passes each
 * code to ScanOrderPresenter, together with an optional required status taken from the launching
 * intent. The presenter answers through the View callbacks. showProgress wraps each lookup in a
 * modal dialog. onOrderLoaded plays a success sound and opens the order's detail screen. Every
 * error path ends in showError, which plays an error sound, shows a snackbar and resumes the
 * scanner. The required status is read once in onCreate and reused by each scan and by the
 * wrong-status message.
 */
package com.selbenix.grasshopper.warehouse.ui.order.scan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.ScannerFragment;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;
import com.selbenix.grasshopper.warehouse.ui.util.SoundHelper;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ScanOrderPresenter.class)
public class ScanOrderActivity extends DaggerNucleusAppCompatActivity<ScanOrderPresenter,
        ActivityComponent> implements ScanOrderPresenter.View {
    /**
     * Intent extra key for the optional Status; start(Context) leaves it out, so orderStatus stays
     * null and the presenter skips its status check.
     */
    private static final String EXTRA_ORDER_STATUS = "orderStatus";

    public static void start(Context context) {
        context.startActivity(new Intent(context, ScanOrderActivity.class));
    }

    /**
     * The status is sent as a Serializable extra and read back with getSerializableExtra in
     * onCreate.
     */
    public static void start(Context context, Status status) {
        context.startActivity(new Intent(context, ScanOrderActivity.class)
                .putExtra(EXTRA_ORDER_STATUS, status));
    }

    @BindView(R.id.toolbar) Toolbar toolbar;
    private ProgressDialog progressDialog;
    private ScannerFragment scannerFragment;
    private SoundHelper soundHelper;
    private Status orderStatus;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_order);
        ButterKnife.bind(this);
        soundHelper = new SoundHelper(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The fragment comes from the layout, not from a transaction; a layout without
        // R.id.verify_scanner fails at once with IllegalStateException instead of leaving scans
        // unhandled.
        scannerFragment = (ScannerFragment) getSupportFragmentManager().findFragmentById(R.id.verify_scanner);
        if (scannerFragment != null) {
            orderStatus = (Status) getIntent().getSerializableExtra(EXTRA_ORDER_STATUS);
            // Each scanned string goes to the presenter with the status captured here, so every
            // scan on this screen is checked against the same required status.
            scannerFragment.setScannerCallback(input -> getPresenter().verifyItem(input, orderStatus));
        } else {
            throw new IllegalStateException("No scanner fragment found");
        }
    }

    @Override protected ActivityComponent presenterComponent() {
        return App.getAppComponent().plus();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)  {
            finish();
        }
        return true;
    }

    /**
     * The dialog is indeterminate and not cancelable, so the user cannot dismiss it while a lookup
     * runs; hiding does nothing if no dialog was ever shown.
     */
    @Override public void showProgress(boolean visible) {
        if (visible) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.verify_in_progress), true, false);
        } else if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    @Override public void onError(Throwable e) {
        showError(e.getMessage());
    }

    /**
     * Unlike showError, this path does not call resumeScanning before leaving for the detail
     * screen.
     */
    @Override public void onOrderLoaded(Order order) {
        soundHelper.playSuccess();
        startActivity(OrderDetailActivity.newIntent(this, order.getId()));
    }

    /**
     * Reached only when orderStatus is non-null, because the presenter skips the status check
     * otherwise; the message names the required status, not the item's actual one.
     */
    @Override public void onWrongStatus() {
        showError(getString(R.string.line_item_must_have_status, StatusUtil.statusToName(this, this.orderStatus)));
    }

    /**
     * Gives the presenter the same showError path, so errors routed through UIErrorStrategyAction
     * also play the sound, show a snackbar and re-arm the scanner.
     */
    @Override public ErrorView error() {
        return this::showError;
    }

    /**
     * The scanner is resumed last, so the user can retry with another scan after any failure.
     */
    private void showError(String message) {
        soundHelper.playError();
        Snackbar.make(toolbar, message, Snackbar.LENGTH_LONG).show();
        scannerFragment.resumeScanning();
    }
}
