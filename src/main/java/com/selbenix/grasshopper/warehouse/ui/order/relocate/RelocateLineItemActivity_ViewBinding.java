/*
 * Binds the activity's two tab views and its bottom message TextView from the given root view.
 * Clicks on the tabs go to onTabScan and onTabLocation through debouncing listeners. unbind undoes
 * this by clearing the fields and listeners, then lets the base binding clear its own.
 */
package com.selbenix.grasshopper.warehouse.ui.order.relocate;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanActivity_ViewBinding;

public class RelocateLineItemActivity_ViewBinding extends BaseLineItemScanActivity_ViewBinding {
  private RelocateLineItemActivity target;

  /**
   * The two tab views are kept so unbind can remove their click listeners.
   */
  private View view2131362315;

  private View view2131362313;

  public RelocateLineItemActivity_ViewBinding(RelocateLineItemActivity target) {
    // Uses the window's decor view as the root in which the views are searched.
    this(target, target.getWindow().getDecorView());
  }

  public RelocateLineItemActivity_ViewBinding(final RelocateLineItemActivity target,
      View source) {
    // The base binding binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tabScan, "field 'tabScan' and method 'onTabScan'");
    target.tabScan = view;
    view2131362315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tabLocation, "field 'tabLocation' and method 'onTabLocation'");
    target.tabLocation = view;
    view2131362313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabLocation();
      }
    });
    target.bottomMessage = Utils.findRequiredViewAsType(source, R.id.bottomMessage, "field 'bottomMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    RelocateLineItemActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabScan = null;
    target.tabLocation = null;
    target.bottomMessage = null;

    view2131362315.setOnClickListener(null);
    view2131362315 = null;
    view2131362313.setOnClickListener(null);
    view2131362313 = null;

    super.unbind();
  }
}
