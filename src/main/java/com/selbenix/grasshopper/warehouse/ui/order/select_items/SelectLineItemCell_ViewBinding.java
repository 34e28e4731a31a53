/*
 * Binds lineItemId for one SelectLineItemCell and clears it in unbind. The source is the row's own
 * view, so no window-based constructor is needed.
 */
package com.selbenix.grasshopper.warehouse.ui.order.select_items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class SelectLineItemCell_ViewBinding implements Unbinder {
  private SelectLineItemCell target;

  @UiThread
  public SelectLineItemCell_ViewBinding(SelectLineItemCell target, View source) {
    this.target = target;

    target.lineItemId = Utils.findRequiredViewAsType(source, R.id.line_item_id, "field 'lineItemId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLineItemCell target = this.target;
    // Because the target is cleared before the field, a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineItemId = null;
  }
}
