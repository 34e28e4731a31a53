/*
 * Screen where the user types an order query and sees matching orders in a list. searchObservable
 * turns SearchView text into queries for SearchOrderPresenter. The presenter calls back
 * showProgress, onEmptyList or onOrdersLoaded, and these switch between the RecyclerView and the
 * empty label. Tapping a row opens that order's detail screen, and errors appear as a snackbar on
 * the app bar.
 */
package com.selbenix.grasshopper.warehouse.ui.order.search;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;
import com.jakewharton.rxbinding3.appcompat.RxSearchView;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SearchOrderPresenter.class)
public class SearchOrderActivity extends DaggerNucleusAppCompatActivity<SearchOrderPresenter,
    ActivityComponent> implements SearchOrderPresenter.View {

  @BindView(R.id.appbar) AppBarLayout appbar;
  @BindView(R.id.ordersList) RecyclerView orderList;
  @BindView(R.id.empty_label) TextView emptyLabel;
  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.searchView) SearchView searchView;

  /**
   * Queries shorter than this after trimming are dropped before they reach the presenter.
   */
  private static final int MIN_CHARACTER_SIZE = 3;

  private BaseAdapter<Order> adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_order);
    ButterKnife.bind(this);

    this.adapter = new BaseAdapter<>(this);
    // Order items render with SearchOrderCell; the listener receives the tapped order and opens
    // its detail screen by id.
    this.adapter.registerCell(Order.class, SearchOrderCell.class,
        (SearchOrderCell.Listener) order -> startActivity(OrderDetailActivity.newIntent(this, order.getId())));

    this.orderList.setLayoutManager(new LinearLayoutManager(this));
    this.orderList.setHasFixedSize(true);
    this.orderList.setAdapter(adapter);
  }

  @Override protected ActivityComponent presenterComponent() {
    return App.getAppComponent().plus();
  }

  @Override public ErrorView error() {
    return message -> Snackbar.make(appbar, message, Snackbar.LENGTH_LONG).show();
  }

  @Override public Observable<String> searchObservable() {
    // Only text that stays unchanged for two seconds passes on. Example: typing "ord" and then
    // "ord1" within that window sends just "ord1" to the presenter.
    return RxSearchView.queryTextChanges(searchView)
        .doOnNext(text -> {
          // The list is cleared on every text change, before debouncing, so old results disappear
          // as soon as the text changes even when no new query is sent.
          adapter.clear();
        })
        .debounce(2, TimeUnit.SECONDS)
        .map(CharSequence::toString)
        .filter(this::validateQuery);
  }

  /**
   * While loading, the list is made visible and the empty label hidden. showProgress(false) flips
   * them back until onOrdersLoaded shows the list again, and the presenter calls them in that
   * order.
   */
  @Override public void showProgress(boolean visible) {
    progressBar.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    toggleSearchResults(visible);
  }

  @Override public void onEmptyList() {
    toggleSearchResults(false);
  }

  @Override public void onOrdersLoaded(List<Order> orders) {
    adapter.setItems(orders);
    adapter.notifyDataSetChanged();
    // A null or empty list shows the empty label in place of the list.
    toggleSearchResults(orders != null && !orders.isEmpty());
  }

  @Override public void onError(Throwable e) {
  }

  private boolean validateQuery(String query) {
    // Example: "  ab " trims to 2 characters and is rejected, while "abc" passes. The text itself
    // is passed on untrimmed.
    return query != null && query.trim().length() >= MIN_CHARACTER_SIZE;
  }

  private void toggleSearchResults(boolean isActive) {
    orderList.setVisibility(isActive ? android.view.View.VISIBLE : android.view.View.GONE);
    emptyLabel.setVisibility(isActive ? android.view.View.GONE : android.view.View.VISIBLE);
  }
}
