/*
 * Shows one line item's name, status, SKU and vendor, taken from the launching intent, and lets
 * the user print its label. The print button takes the order and printer interactors from the
 * presenter and asks for the label of this item's order and id. It then streams the response body
 * to the printer at the configured address, with a progress dialog shown while the request runs.
 * Failures appear as a short toast through error(). The start method packs the item into the
 * intent that onCreate reads back.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.PrinterInteractor;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewSilent;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;

import io.reactivex.schedulers.Schedulers;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(LineItemDetailPresenter.class)
public class LineItemDetailActivity extends DaggerNucleusAppCompatActivity<LineItemDetailPresenter, ActivityComponent>
        implements LineItemDetailPresenter.View {

    /**
     * Key shared by start and onCreate, so the item written by one is the item read by the other.
     */
    private static final String EXTRAS_LINE_ITEM = "line_item";

    /**
     * The item is read back with getParcelable in onCreate, so it travels through the intent as a
     * Parcelable.
     */
    public static void start(Context context, LineItem lineItem) {
        Intent intent = new Intent(context, LineItemDetailActivity.class);

        intent.putExtra(EXTRAS_LINE_ITEM, lineItem);

        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_sku)
    TextView tvSKU;

    @BindView(R.id.tv_vendor)
    TextView tvVendor;

    @BindView(R.id.tv_print_button)
    Button tvPrintButton;

    /**
     * Created on the first showProgress call and reused after that, so show and cancel act on the
     * same dialog.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Set in onCreate before any click can happen, so the print action always has an order id and
     * item id to use.
     */
    private LineItem lineItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_line_item);

        // Must follow setContentView because the bound views are looked up in the inflated layout,
        // and must precede setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Precondition: the activity was launched through start, so the extras exist and hold the
        // item.
        lineItem = getIntent().getExtras().getParcelable(EXTRAS_LINE_ITEM);

        setupLineItem(lineItem);
    }

    @OnClick(R.id.tv_print_button)
    public void printButtonAction(View view) {
        // The presenter holds both interactors after injection; the activity only borrows them for
        // this one request.
        final OrderInteractor orderInteractor = getPresenter().getOrderInteractor();
        final PrinterInteractor printerInteractor = getPresenter().getPrinterInteractor();

        showProgress(true);

        // The request runs on the io scheduler. showProgress(false) runs after either success or
        // error, and bindUntilDestroy ties the subscription to this activity. On success, the
        // label body's byte stream goes to the printer at the MAC address read from configuration.
        orderInteractor.getLineItemLabel(lineItem.getOrderId(), lineItem.getId())
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(() -> showProgress(false))
                .compose(bindUntilDestroy())
                .subscribe(
                        responseBody -> printerInteractor.print(getPresenter().getPrinterMacAddress(), responseBody.byteStream(), p -> true),
                        throwable -> {
                            // error() posts its toast through runOnUiThread, so it can be called
                            // safely from a callback that may not be on the main thread.
                            error().showError(throwable.getMessage());
                        }
                );
    }

    @Override
    protected ActivityComponent presenterComponent() {
        // Presenter dependencies come from the component returned by the application component's
        // plus().
        return App.getAppComponent().plus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow finishes. Every item returns true, so every item is reported as
        // handled.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }

    private void setupLineItem(LineItem lineItem) {
        // Title is the item id after a hash sign, for example id 42 gives "# 42".
        getSupportActionBar().setTitle("# "+lineItem.getId());
        tvName.setText(lineItem.getName());
        // The raw status is turned into a display name by StatusUtil, using this activity as the
        // context.
        tvStatus.setText(StatusUtil.statusToName(this, lineItem.getStatus()));
        tvSKU.setText(lineItem.getSku());
        tvVendor.setText(lineItem.getVendor());
    }

    @Override
    public void showProgress(boolean show) {
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
        }
        if (show){
            progressDialog.show();
        } else {
            // Cancel hides the dialog but keeps the instance, so the next show reuses it.
            progressDialog.cancel();
        }
    }

    @Override
    public ErrorView error() {
        // Each call returns a new ErrorView. Its toast is posted through runOnUiThread, so callers
        // on any thread may use it.
        return msg -> runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public ErrorViewSilent errorSilent() {
        return null;
    }
}
