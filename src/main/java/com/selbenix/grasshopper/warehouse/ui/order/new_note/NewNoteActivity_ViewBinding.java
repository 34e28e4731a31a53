/*
 * Connects NewNoteActivity to its layout. The constructor looks up the toolbar and the note field
 * and routes clicks on the create button to onCreateNoteClick, and unbind undoes this. A lookup
 * throws if its view is missing or of the wrong type, and unbind may run only once, since a second
 * call throws IllegalStateException.
 */
package com.selbenix.grasshopper.warehouse.ui.order.new_note;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.selbenix.grasshopper.warehouse.R;

public class NewNoteActivity_ViewBinding implements Unbinder {
  private NewNoteActivity target;

  /**
   * Holds the create button so unbind can remove its listener.
   */
  private View view7f0a0070;

  public NewNoteActivity_ViewBinding(NewNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewNoteActivity_ViewBinding(final NewNoteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.notesEt = Utils.findRequiredViewAsType(source, R.id.order_new_notes, "field 'notesEt'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCreateNewNote, "method 'onCreateNoteClick'");
    view7f0a0070 = view;
    // The debouncing listener drops clicks that follow too closely, so a quick double tap does not
    // call onCreateNoteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateNoteClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.notesEt = null;

    view7f0a0070.setOnClickListener(null);
    view7f0a0070 = null;
  }
}
