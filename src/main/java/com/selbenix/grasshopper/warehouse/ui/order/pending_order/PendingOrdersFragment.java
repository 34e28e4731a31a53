package com.selbenix.grasshopper.warehouse.ui.order.pending_order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusFragment;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.main.NavigationChild;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;
import com.selbenix.grasshopper.warehouse.ui.order.cell.OrderCell;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;

import java.util.List;

import nucleus.factory.RequiresPresenter;

import timber.log.Timber;

/**
 * Lists the orders the server holds in one status, given to newInstance. A tap opens the order.
 */
@RequiresPresenter(PendingOrdersPresenter.class)
public class PendingOrdersFragment extends DaggerNucleusFragment<PendingOrdersPresenter, ActivityComponent>
        implements PendingOrdersPresenter.View, NavigationChild {

    public static final String TAG = "pendingOrders";

    private static final String ARG_STATUS = "status";
    private static final int REQUEST_CODE_ORDER = 1;

    @BindView(R.id.orderList)
    RecyclerView orderList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.dashboard_empty_container)
    View emptyPlaceHolder;
    private BaseAdapter<Order> adapter;
    private Status status;

    /**
     * The status goes in the arguments so that it survives the fragment being recreated.
     */
    public static PendingOrdersFragment newInstance(Status status) {
        final PendingOrdersFragment fragment = new PendingOrdersFragment();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, because the presenter may be created there and asks for it
        // as soon as it takes the view.
        status = (Status) getArguments().getSerializable(ARG_STATUS);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_pending_orders, container, false);
        ButterKnife.bind(this, view);

        adapter = new BaseAdapter<>(getActivity());
        // Detail is opened for a result so that the list can refresh when the user returns.
        adapter.registerCell(Order.class, OrderCell.class, (OrderCell.Listener) order -> startActivityForResult(OrderDetailActivity.newIntent(getActivity(), order.getId()), REQUEST_CODE_ORDER));

        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        orderList.setAdapter(adapter);
        orderList.setHasFixedSize(true);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads whatever the result code, because the order may have left this status.
        if (requestCode == REQUEST_CODE_ORDER) {
            getPresenter().loadOrders();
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
        return m -> Snackbar.make(orderList, m, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void onOpenOrderList(List<Order> orders) {
        adapter.setItems(orders);
        adapter.notifyDataSetChanged();

        // A null or empty list shows the placeholder instead of the list.
        boolean listVisible = orders != null && orders.size() > 0;
        orderList.setVisibility(listVisible ? View.VISIBLE : View.GONE);
        emptyPlaceHolder.setVisibility(listVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
        Snackbar.make(orderList, e.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getTitle() {
        return R.string.pending_orders_title;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
