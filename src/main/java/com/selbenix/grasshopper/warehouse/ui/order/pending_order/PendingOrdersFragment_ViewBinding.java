/*
 * Binds the three views of the pending orders layout onto fields of a PendingOrdersFragment and
 * clears them again. The constructor looks each one up in the inflated root view, and unbind sets
 * the fields back to null.
 */
package com.selbenix.grasshopper.warehouse.ui.order.pending_order;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class PendingOrdersFragment_ViewBinding implements Unbinder {
  private PendingOrdersFragment target;

  public PendingOrdersFragment_ViewBinding(PendingOrdersFragment target, View source) {
    this.target = target;

    target.orderList = Utils.findRequiredViewAsType(source, R.id.orderList, "field 'orderList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The empty placeholder is kept as a plain View, so no type check is made; a missing id still
    // throws.
    target.emptyPlaceHolder = Utils.findRequiredView(source, R.id.dashboard_empty_container, "field 'emptyPlaceHolder'");
  }

  @Override
  public void unbind() {
    PendingOrdersFragment target = this.target;
    // A second unbind call fails here, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderList = null;
    target.progressBar = null;
    target.emptyPlaceHolder = null;
  }
}
