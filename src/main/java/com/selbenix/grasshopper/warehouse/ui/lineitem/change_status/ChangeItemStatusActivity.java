/*
 * Screen for scanning line items and changing their status. newIntent packs a title, success
 * message, allowed item ids and the target status, and onCreate reads them back. onCreate also
 * wires the scanner fragment so each scanned id goes to verifyItem. An id outside the allowed list
 * shows a snackbar and resumes scanning. Otherwise the presenter changes the status and returns
 * the updated order, which is kept and saved across recreation. When the user leaves by up, done
 * or back, the order id is returned as EXTRA_ORDER_ID in the result. Success and error dialogs
 * both resume scanning when closed.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.change_status;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.ScannerFragment;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

import timber.log.Timber;

@RequiresPresenter(ChangeItemStatusPresenter.class)
public class ChangeItemStatusActivity extends DaggerNucleusAppCompatActivity<ChangeItemStatusPresenter, ActivityComponent>
        implements ChangeItemStatusPresenter.View {

    /**
     * The private keys pair newIntent with onCreate. STATE_ORDER keys the order in the saved
     * instance state.
     */
    private static final String EXTRA_TITLE                 = "title";
    private static final String EXTRA_SUCCESS_MESSAGE       = "success_message";
    private static final String EXTRA_LINE_ITEM_IDS         = "line_item_ids";
    private static final String EXTRA_NEW_STATUS            = "status";
    private static final String STATE_ORDER                 = "order";

    /**
     * Public so the calling screen can read the changed order's id from the result intent.
     */
    public static final String EXTRA_ORDER_ID               = "order_id";


    /**
     * Passing null for lineItemIds turns off the membership check in verifyItem, so every scanned
     * id is sent to the presenter.
     */
    public static Intent newIntent(Context context,
                                   String title,
                                   String successMessage,
                                   ArrayList<String> lineItemIds,
                                   Status newStatus) {
        return new Intent(context, ChangeItemStatusActivity.class)
                .putStringArrayListExtra(EXTRA_LINE_ITEM_IDS, lineItemIds)
                .putExtra(EXTRA_NEW_STATUS, newStatus)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_SUCCESS_MESSAGE, successMessage);
    }

    @BindView(R.id.appbar)
    AppBarLayout appBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ProgressDialog progressDialog;

    private String successMessage;

    private Status newStatus;

    private ArrayList<String> lineItemIds;

    private Order order;

    /**
     * Found in onCreate by fragment id, not by view binding, and required for scanning and for
     * resuming after dialogs.
     */
    ScannerFragment scannerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_item_status);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        successMessage = getIntent().getStringExtra(EXTRA_SUCCESS_MESSAGE);
        lineItemIds = getIntent().getStringArrayListExtra(EXTRA_LINE_ITEM_IDS);
        // Status travels as a Serializable extra, matching the putExtra overload chosen in
        // newIntent.
        newStatus = (Status)getIntent().getSerializableExtra(EXTRA_NEW_STATUS);

        // The layout must declare the scanner fragment with id verify_scanner; without it the
        // activity stops at once with an exception.
        scannerFragment = (ScannerFragment) getSupportFragmentManager().findFragmentById(R.id.verify_scanner);

        if(scannerFragment == null) {
            throw new IllegalStateException("No scanner fragment found");
        }

        // Each scanned value is treated as a line item id and checked before any request is made.
        scannerFragment.setScannerCallback(lineItemId -> {
            verifyItem(lineItemId);
        });

        // Restores the order from an earlier status change, so the result still carries it after
        // the activity is recreated.
        if(savedInstanceState != null) {
            order = savedInstanceState.getParcelable(STATE_ORDER);
        }
    }

    @Override
    protected ActivityComponent presenterComponent() {
        return App.getAppComponent().plus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up and done share one path: set the result, then finish. Other items fall through to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.menu_item_done:
                setResultBeforeFinish();
                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller still
        // receives it.
        setResultBeforeFinish();

        super.onBackPressed();
    }

    private void setResultBeforeFinish() {
        // If no status change succeeded, no result is set and the caller gets Android's default
        // RESULT_CANCELED.
        if(order != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ORDER_ID, order.getId()));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // order may be null here; it is then restored as null and no result is returned later.
        outState.putParcelable(STATE_ORDER, order);
    }

    @Override
    public void onLineItemStatusChanged(Order order) {
        // Stored before the finishing check, so the result reflects the change even if no dialog
        // can be shown.
        this.order = order;

        if(isFinishing()) {
            return;
        }

        // The success dialog has no buttons. It closes by back or by a touch outside, and that
        // cancel is what resumes scanning.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(successMessage)
                .setCancelable(true)
                .setOnCancelListener(dialogInterface -> scannerFragment.resumeScanning())
                .create();

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void verifyItem(String lineItemId) {
        // Example: with allowed ids ["a", "b"], scanning "c" shows the snackbar while scanning "a"
        // sends a request.
        if(lineItemIds != null && !lineItemIds.contains(lineItemId)) {
            showError(R.string.item_doesnt_belong_to_this_order);
        } else {
            getPresenter().changeItemStatus(lineItemId, newStatus);
        }
    }

    @Override
    public ErrorView error() {
        // Each error dialog resumes scanning through either its OK button or cancel, so scanning
        // continues however it is closed.
        return msg -> {
            if(isFinishing()) {
                return;
            }

            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(msg)
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            scannerFragment.resumeScanning();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            scannerFragment.resumeScanning();
                        }
                    })
                    .create();

            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        };
    }

    private void showError(int id) {
        // Scanning resumes immediately here, since a snackbar needs no dismissal.
        scannerFragment.resumeScanning();
        Snackbar.make(appBar, id, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        if(show) {
            // Each show creates a new dialog that the user cannot cancel; dismiss acts on the most
            // recent one.
            progressDialog = ProgressDialog.show(this, null, getString(R.string.action_in_progress), true, false);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Logs the throwable through Timber.
        Timber.e(e);
    }

}
