/*
 * Connects LineItemDetailActivity's view fields to the views in its layout and routes print-button
 * clicks to printButtonAction. The constructor looks up each view by id in a source view, which is
 * the window's decor view by default. It fails when a view is missing or has the wrong type.
 * unbind clears the fields and the click listener, and it can run only once.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class LineItemDetailActivity_ViewBinding implements Unbinder {
  private LineItemDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View printButtonView;

  public LineItemDetailActivity_ViewBinding(LineItemDetailActivity target) {
    // Uses the decor view as the source, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LineItemDetailActivity_ViewBinding(final LineItemDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSKU = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSKU'", TextView.class);
    target.tvVendor = Utils.findRequiredViewAsType(source, R.id.tv_vendor, "field 'tvVendor'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_print_button, "field 'tvPrintButton' and method 'printButtonAction'");
    target.tvPrintButton = Utils.castView(view, R.id.tv_print_button, "field 'tvPrintButton'", Button.class);
    printButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding one to
    // printButtonAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printButtonAction(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LineItemDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvSKU = null;
    target.tvVendor = null;
    target.tvPrintButton = null;

    printButtonView.setOnClickListener(null);
    printButtonView = null;
  }
}
