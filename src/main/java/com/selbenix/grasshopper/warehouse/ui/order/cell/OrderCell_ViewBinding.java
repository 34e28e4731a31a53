/*
 * Fills the order cell's id and status text views from the row and clears both when unbound;
 * unbind may be called only once.
 */
package com.selbenix.grasshopper.warehouse.ui.order.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class OrderCell_ViewBinding implements Unbinder {
  private OrderCell target;

  public OrderCell_ViewBinding(OrderCell target, View source) {
    this.target = target;

    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_list_num, "field 'orderId'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.order_list_status, "field 'statusView'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.orderId = null;
    target.statusView = null;
  }
}
