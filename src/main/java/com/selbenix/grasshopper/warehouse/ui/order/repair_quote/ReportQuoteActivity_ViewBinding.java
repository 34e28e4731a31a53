/*
 * Connects the activity's toolbar, app bar and line item list fields to their views. Each lookup
 * fails if its id is missing. Unbind clears the fields once and throws if it is called again.
 */
package com.selbenix.grasshopper.warehouse.ui.order.repair_quote;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class ReportQuoteActivity_ViewBinding implements Unbinder {
  private ReportQuoteActivity target;

  public ReportQuoteActivity_ViewBinding(ReportQuoteActivity target) {
    // Searching the window's decor view finds ids anywhere in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReportQuoteActivity_ViewBinding(ReportQuoteActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredView(source, R.id.appbar, "field 'appBar'");
    target.listOfLineItems = Utils.findRequiredViewAsType(source, R.id.line_items_list, "field 'listOfLineItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBar = null;
    target.listOfLineItems = null;
  }
}
