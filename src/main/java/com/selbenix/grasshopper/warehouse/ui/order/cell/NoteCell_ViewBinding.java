/*
 * Binds the note cell's one required text view on construction and nulls it in unbind; a second
 * unbind throws IllegalStateException.
 */
package com.selbenix.grasshopper.warehouse.ui.order.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class NoteCell_ViewBinding implements Unbinder {
  private NoteCell target;

  public NoteCell_ViewBinding(NoteCell target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a TextView.
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.cell_note_tv, "field 'noteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteTv = null;
  }
}
