package com.selbenix.grasshopper.warehouse.ui.order.notes;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class NotesActivity_ViewBinding implements Unbinder {
  private NotesActivity target;

  private View addNoteView;

  public NotesActivity_ViewBinding(NotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotesActivity_ViewBinding(final NotesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.notesList = Utils.findRequiredViewAsType(source, R.id.notes_list, "field 'notesList'", RecyclerView.class);
    target.emptyPlaceHolder = Utils.findRequiredView(source, R.id.notes_empty, "field 'emptyPlaceHolder'");
    view = Utils.findRequiredView(source, R.id.notes_add, "method 'onAddNoteClick'");
    addNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNoteClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.notesList = null;
    target.emptyPlaceHolder = null;

    addNoteView.setOnClickListener(null);
    addNoteView = null;
  }
}
