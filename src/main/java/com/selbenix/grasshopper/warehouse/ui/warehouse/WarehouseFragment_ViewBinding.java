/*
 * Connects the two clickable layouts of the warehouse fragment's view to its handler methods and
 * later disconnects them. The constructor looks up each required view, keeps it, and sets a
 * debouncing click listener that forwards to the fragment; unbind removes the listeners and
 * references and may run only once.
 */
package com.selbenix.grasshopper.warehouse.ui.warehouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class WarehouseFragment_ViewBinding implements Unbinder {
  private WarehouseFragment target;

  private View relocateLayoutView;

  private View disposeLayoutView;

  public WarehouseFragment_ViewBinding(WarehouseFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view has no such id; the message names the handler that needed it.
    view = Utils.findRequiredView(source, R.id.relocateLayout, "method 'onRelocateButton'");
    relocateLayoutView = view;
    // The debouncing listener drops clicks arriving before it re-enables, so a quick double tap
    // starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelocateButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.disposeLayout, "method 'onDisposeButton'");
    disposeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisposeButton();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views stop holding the fragment.
    relocateLayoutView.setOnClickListener(null);
    relocateLayoutView = null;
    disposeLayoutView.setOnClickListener(null);
    disposeLayoutView = null;
  }
}
