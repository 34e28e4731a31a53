/*
 * Connects NewOrderActivity to its layout. The constructor looks up the toolbar, the app bar, the
 * note layout and the note field, and sends clicks on the create button to onCreateNewOrder;
 * unbind clears those fields and the listener. A missing or mistyped view makes its lookup throw,
 * and a second unbind throws IllegalStateException.
 */
package com.selbenix.grasshopper.warehouse.ui.order.new_order;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selbenix.grasshopper.warehouse.R;

public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  /**
   * Kept so unbind can detach the click listener from the create button.
   */
  private View view7f0a0071;

  /**
   * Binds against the window's decor view, so setContentView must have run first.
   */
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.notesLayout = Utils.findRequiredViewAsType(source, R.id.order_new_notes_layout, "field 'notesLayout'", TextInputLayout.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.order_new_notes, "field 'notes'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCreateNewOrder, "method 'onCreateNewOrder'");
    view7f0a0071 = view;
    // Quick repeat clicks are dropped, so a fast double tap does not call onCreateNewOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateNewOrder();
      }
    });
  }

  @Override
  public void unbind() {
    NewOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.notesLayout = null;
    target.notes = null;

    view7f0a0071.setOnClickListener(null);
    view7f0a0071 = null;
  }
}
