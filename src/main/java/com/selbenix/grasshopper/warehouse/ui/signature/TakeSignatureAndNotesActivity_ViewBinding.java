/*
 * Fills the notes EditText of TakeSignatureAndNotesActivity from its layout and clears it on
 * unbind. The lookup fails at bind time, naming the field, if the id is missing or the view is not
 * an EditText. A second unbind throws because target is already null.
 */
package com.selbenix.grasshopper.warehouse.ui.signature;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class TakeSignatureAndNotesActivity_ViewBinding implements Unbinder {
  private TakeSignatureAndNotesActivity target;

  public TakeSignatureAndNotesActivity_ViewBinding(TakeSignatureAndNotesActivity target) {
    // Searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TakeSignatureAndNotesActivity_ViewBinding(TakeSignatureAndNotesActivity target,
      View source) {
    this.target = target;

    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeSignatureAndNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notes = null;
  }
}
