/*
 * Binds the tabScan and tabLocation views of ScanUnloadLineItemActivity on top of the base
 * activity bindings; the one-argument constructor uses the window's decor view as the root to
 * search.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.unload;

import android.view.View;

import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanActivity_ViewBinding;

public class ScanUnloadLineItemActivity_ViewBinding extends BaseLineItemScanActivity_ViewBinding {
  private ScanUnloadLineItemActivity target;

  public ScanUnloadLineItemActivity_ViewBinding(ScanUnloadLineItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanUnloadLineItemActivity_ViewBinding(ScanUnloadLineItemActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabScan = Utils.findRequiredView(source, R.id.tabScan, "field 'tabScan'");
    target.tabLocation =
        Utils.findRequiredView(source, R.id.tabLocation, "field 'tabLocation'");
  }

  /**
   * Clearing target first means a second call throws IllegalStateException before any field is
   * touched; the views are nulled before the base bindings are released.
   */
  @Override
  public void unbind() {
    ScanUnloadLineItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabScan = null;
    target.tabLocation = null;

    super.unbind();
  }
}
