/*
 * Finds the fragment's three views by id in its inflated layout and stores them in its fields, and
 * unbind clears those fields again.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.list;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class LineItemsFragment_ViewBinding implements Unbinder {
  private LineItemsFragment target;

  /**
   * Each lookup fails at bind time when the id is absent from the layout, and the field name is
   * put in the message.
   */
  public LineItemsFragment_ViewBinding(LineItemsFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.lineItemList = Utils.findRequiredViewAsType(source, R.id.line_item_list, "field 'lineItemList'", RecyclerView.class);
    target.emptyLabel = Utils.findRequiredView(source, R.id.empty_label, "field 'emptyLabel'");
  }

  @Override
  public void unbind() {
    LineItemsFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.lineItemList = null;
    target.emptyLabel = null;
  }
}
