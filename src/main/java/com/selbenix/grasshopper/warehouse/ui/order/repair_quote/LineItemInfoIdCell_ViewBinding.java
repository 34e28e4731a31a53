/*
 * Connects the cell's text view field to its view in the row layout and later releases it. The
 * constructor looks the view up in the given source and fails if it is absent. Unbind clears the
 * field once and throws if it is called a second time.
 */
package com.selbenix.grasshopper.warehouse.ui.order.repair_quote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class LineItemInfoIdCell_ViewBinding implements Unbinder {
  private LineItemInfoIdCell target;

  public LineItemInfoIdCell_ViewBinding(LineItemInfoIdCell target, View source) {
    this.target = target;

    target.lineItemIdTv = Utils.findRequiredViewAsType(source, R.id.line_item_info_id, "field 'lineItemIdTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LineItemInfoIdCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineItemIdTv = null;
  }
}
