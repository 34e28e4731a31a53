/*
 * Assigns the activity's four @BindView fields from the view tree, then clears them again on
 * unbind. ButterKnife.bind in the activity's setContentView builds this binding.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.scan;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selbenix.grasshopper.warehouse.R;

public class BaseLineItemScanActivity_ViewBinding implements Unbinder {
  private BaseLineItemScanActivity target;

  public BaseLineItemScanActivity_ViewBinding(BaseLineItemScanActivity target) {
    // Uses the window's decor view, so views are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BaseLineItemScanActivity_ViewBinding(BaseLineItemScanActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or has the wrong type, and the quoted
    // field name appears in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredView(source, R.id.manifestLineItemsContainer, "field 'navigationView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    BaseLineItemScanActivity target = this.target;
    // Unbinding a second time is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;
    target.toolbar = null;
    target.appBar = null;
  }
}
