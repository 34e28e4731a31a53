/*
 * Connects OrderActionPreviewActivity to its layout. The constructor finds the list, toolbar, app
 * bar and two text views by id and stores them in the activity's fields. It also wires the
 * downloadPhotos and takePhotos views to onChooseFromGallery and onTakeFromCamera through
 * debouncing click listeners. Those two views are kept in view7f0a00ba and view7f0a0215 so that
 * unbind can remove their listeners. unbind nulls every field and throws IllegalStateException on
 * a second call.
 */
package com.selbenix.grasshopper.warehouse.ui.order.preview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selbenix.grasshopper.warehouse.R;

public class OrderActionPreviewActivity_ViewBinding implements Unbinder {
  private OrderActionPreviewActivity target;

  private View view7f0a00ba;

  private View view7f0a0215;

  public OrderActionPreviewActivity_ViewBinding(OrderActionPreviewActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls setContentView before binding for this reason.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActionPreviewActivity_ViewBinding(final OrderActionPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.imagesList = Utils.findRequiredViewAsType(source, R.id.images, "field 'imagesList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.counterNotice = Utils.findRequiredViewAsType(source, R.id.counterNotice, "field 'counterNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.downloadPhotos, "method 'onChooseFromGallery'");
    view7f0a00ba = view;
    // Rapid repeat clicks are dropped, so a double tap does not launch two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseFromGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotos, "method 'onTakeFromCamera'");
    view7f0a0215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeFromCamera();
      }
    });
  }

  @Override
  public void unbind() {
    OrderActionPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesList = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.notes = null;
    target.counterNotice = null;

    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a0215.setOnClickListener(null);
    view7f0a0215 = null;
  }
}
