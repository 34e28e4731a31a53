/*
 * Binds ScanOrderActivity's toolbar field to the R.id.toolbar view and clears it on unbind. The
 * one-argument constructor searches the activity's whole decor view.
 */
package com.selbenix.grasshopper.warehouse.ui.order.scan;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class ScanOrderActivity_ViewBinding implements Unbinder {
  private ScanOrderActivity target;

  public ScanOrderActivity_ViewBinding(ScanOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanOrderActivity_ViewBinding(ScanOrderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ScanOrderActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
