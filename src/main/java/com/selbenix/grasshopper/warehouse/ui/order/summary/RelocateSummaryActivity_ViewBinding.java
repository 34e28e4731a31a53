/*
 * Fills the list and toolbar fields of RelocateSummaryActivity by id and clears them in unbind.
 * onCreate needs both before it sets up the action bar and the adapter. A lookup throws, naming
 * the field, if the view is missing or of the wrong type.
 */
package com.selbenix.grasshopper.warehouse.ui.order.summary;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class RelocateSummaryActivity_ViewBinding implements Unbinder {
  private RelocateSummaryActivity target;

  @UiThread
  public RelocateSummaryActivity_ViewBinding(RelocateSummaryActivity target) {
    // The decor view is the root of the whole window, so both views in the content layout are
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelocateSummaryActivity_ViewBinding(RelocateSummaryActivity target, View source) {
    this.target = target;

    target.itemListRv = Utils.findRequiredViewAsType(source, R.id.itemsList, "field 'itemListRv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelocateSummaryActivity target = this.target;
    // Guards against a second unbind, which throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemListRv = null;
    target.toolbar = null;
  }
}
