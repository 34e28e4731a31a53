/*
 * Fills the three view fields of TakeSignatureActivity from its layout and clears them again on
 * unbind. Each lookup uses ButterKnife's required-view helper, so a missing id or a view of the
 * wrong type fails at bind time with a message naming the field.
 */
package com.selbenix.grasshopper.warehouse.ui.signature;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.appbar.AppBarLayout;
import com.selbenix.grasshopper.warehouse.R;

public class TakeSignatureActivity_ViewBinding implements Unbinder {
  private TakeSignatureActivity target;

  public TakeSignatureActivity_ViewBinding(TakeSignatureActivity target) {
    // Without an explicit root, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TakeSignatureActivity_ViewBinding(TakeSignatureActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signatureView'", SignaturePad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeSignatureActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBar = null;
    target.signatureView = null;
  }
}
