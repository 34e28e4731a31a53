/*
 * Assigns the cell's three TextView fields from its item view and nulls them on unbind; each
 * lookup throws if the view is missing or has another type.
 */
package com.selbenix.grasshopper.warehouse.ui.order.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class SearchOrderCell_ViewBinding implements Unbinder {
  private SearchOrderCell target;

  public SearchOrderCell_ViewBinding(SearchOrderCell target, View source) {
    this.target = target;

    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchOrderCell target = this.target;
    // Unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.orderName = null;
    target.orderStatus = null;
  }
}
