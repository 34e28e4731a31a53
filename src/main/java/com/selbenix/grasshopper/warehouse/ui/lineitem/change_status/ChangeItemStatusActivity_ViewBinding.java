/*
 * Looks up ChangeItemStatusActivity's app bar and toolbar by id in a source view, which is the
 * window's decor view by default. It fails if either view is missing or has the wrong type, and
 * unbind clears both fields. The scanner fragment is not bound here; the activity finds it itself.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.change_status;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selbenix.grasshopper.warehouse.R;

public class ChangeItemStatusActivity_ViewBinding implements Unbinder {
  private ChangeItemStatusActivity target;

  public ChangeItemStatusActivity_ViewBinding(ChangeItemStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeItemStatusActivity_ViewBinding(ChangeItemStatusActivity target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChangeItemStatusActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
  }
}
