/*
 * Fills the @BindView fields of SelectItemsActivity by id and clears them again in unbind. Each
 * lookup throws, naming the field, if the view is missing or is of another type.
 */
package com.selbenix.grasshopper.warehouse.ui.order.select_items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class SelectItemsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity is held until unbind, and null marks that the bindings are cleared.
   */
  private SelectItemsActivity target;

  @UiThread
  public SelectItemsActivity_ViewBinding(SelectItemsActivity target) {
    // The one-argument form uses the window's decor view as the root, so every view set by
    // setContentView is found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectItemsActivity_ViewBinding(SelectItemsActivity target, View source) {
    this.target = target;

    target.lineItemsList = Utils.findRequiredViewAsType(source, R.id.line_items_list, "field 'lineItemsList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineItemsList = null;
    target.toolbar = null;
    target.description = null;
  }
}
