/*
 * Binds the number, location and icon views of a RelocateCell from its row view and clears them in
 * unbind. Each view must exist in the layout with the given type, or the lookup throws, naming the
 * field.
 */
package com.selbenix.grasshopper.warehouse.ui.order.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class RelocateCell_ViewBinding implements Unbinder {
  private RelocateCell target;

  @UiThread
  public RelocateCell_ViewBinding(RelocateCell target, View source) {
    this.target = target;

    target.numberTv = Utils.findRequiredViewAsType(source, R.id.itemNumberTv, "field 'numberTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.actionIv = Utils.findRequiredViewAsType(source, R.id.actionIv, "field 'actionIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelocateCell target = this.target;
    // Because the target is cleared before the fields, a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
    target.locationTv = null;
    target.actionIv = null;
  }
}
