/*
 * Looks up the report screen's toolbar, app bar, pager and tab layout by id and stores them in the
 * activity's fields. The lookup searches either the activity's decor view or a given root; unbind
 * nulls the fields and may run only once. Each lookup throws if its id is absent, and the typed
 * ones for toolbar, pager and tabs also throw on a type mismatch.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selbenix.grasshopper.warehouse.R;

public class LineItemsReportActivity_ViewBinding implements Unbinder {
  private LineItemsReportActivity target;

  public LineItemsReportActivity_ViewBinding(LineItemsReportActivity target) {
    // Without a given root, searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LineItemsReportActivity_ViewBinding(LineItemsReportActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredView(source, R.id.appbar, "field 'appBar'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    LineItemsReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
