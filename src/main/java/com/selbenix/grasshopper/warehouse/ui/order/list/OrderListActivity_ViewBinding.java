/*
 * Fills the activity's view fields by looking views up by id, and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. unbind nulls every field and may run only once.
 */
package com.selbenix.grasshopper.warehouse.ui.order.list;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The decor view is the window's root, so it contains every view in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent; the typed lookups also throw
    // when the view has another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredView(source, R.id.appbar, "field 'appBar'");
    target.orderList = Utils.findRequiredViewAsType(source, R.id.orderList, "field 'orderList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.emptyPlaceHolder = Utils.findRequiredView(source, R.id.dashboard_empty_container, "field 'emptyPlaceHolder'");
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.appBar = null;
    target.orderList = null;
    target.progressBar = null;
    target.emptyPlaceHolder = null;
  }
}
