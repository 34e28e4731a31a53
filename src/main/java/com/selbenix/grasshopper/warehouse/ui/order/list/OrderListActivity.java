/*
 * Shows the orders of one manifest in a list, with a progress bar, an empty placeholder and
 * snackbar errors. The manifest id arrives through the launching intent, and the presenter reads
 * it back through getManifestId, loads the orders and hands them to onOpenOrderList. Tapping an
 * order opens its detail screen for a result, and returning from that screen reloads the list.
 */
package com.selbenix.grasshopper.warehouse.ui.order.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;
import com.selbenix.grasshopper.warehouse.ui.order.cell.OrderCell;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;

import java.util.List;

import nucleus.factory.RequiresPresenter;

import timber.log.Timber;

@RequiresPresenter(OrderListPresenter.class)
public class OrderListActivity extends DaggerNucleusAppCompatActivity<OrderListPresenter, ActivityComponent> implements OrderListPresenter.View {

    /**
     * Intent extra key shared by start and onCreate.
     */
    private static final String EXTRA_MANIFEST_ID = "manifest_id";
    /**
     * Marks returns from the order detail screen so onActivityResult can recognise them.
     */
    private static final int REQUEST_CODE_ORDER = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    View appBar;
    @BindView(R.id.orderList)
    RecyclerView orderList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.dashboard_empty_container)
    View emptyPlaceHolder;
    private BaseAdapter<Order> adapter;
    private String manifestId;

    /**
     * Launching through this method guarantees the manifest id extra that onCreate reads under the
     * same key.
     */
    public static void start(Context context, String manifestId) {
        Intent intent = new Intent(context, OrderListActivity.class)
                .putExtra(EXTRA_MANIFEST_ID, manifestId);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, or the bound views could not be found.
        setContentView(R.layout.activity_order_list);

        ButterKnife.bind(this);

        // getStringExtra gives null when the extra is missing, and the presenter would then
        // request orders for a null manifest.
        manifestId = getIntent().getStringExtra(EXTRA_MANIFEST_ID);

        setSupportActionBar(toolbar);
        // Shows the up arrow, whose tap reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new BaseAdapter<>(this);
        // Each order row opens its detail screen with REQUEST_CODE_ORDER so that the return is
        // caught in onActivityResult.
        adapter.registerCell(Order.class, OrderCell.class, (OrderCell.Listener) order -> startActivityForResult(OrderDetailActivity.newIntent(OrderListActivity.this, order.getId()), REQUEST_CODE_ORDER));

        orderList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        orderList.setAdapter(adapter);
        orderList.setHasFixedSize(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, but the event still passes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the detail screen reloads the list whatever its result code, so changes
        // made there appear here.
        if (requestCode == REQUEST_CODE_ORDER) {
            getPresenter().loadOrderList();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected ActivityComponent presenterComponent() {
        return App.getAppComponent().plus();
    }

    @Override
    public ErrorView error() {
        // Error messages from the presenter's error strategy appear as long snackbars anchored on
        // the app bar.
        return m -> Snackbar.make(appBar, m, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public String getManifestId() {
        return manifestId;
    }

    @Override
    public void onOpenOrderList(List<Order> orders) {
        adapter.setItems(orders);
        adapter.notifyDataSetChanged();

        // A null or empty list hides the RecyclerView and shows the placeholder; for example, zero
        // orders give listVisible false.
        boolean listVisible = orders != null && orders.size() > 0;

        toggleListEmptyPlaceHolder(listVisible);
    }

    /**
     * Exactly one of the list and the placeholder is visible at a time.
     */
    private void toggleListEmptyPlaceHolder(boolean listVisible) {
        orderList.setVisibility(listVisible ? View.VISIBLE : View.GONE);
        emptyPlaceHolder.setVisibility(listVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(Throwable e) {
        // Logs the full throwable but shows only its message to the user.
        Timber.e(e);

        Snackbar.make(appBar, e.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
