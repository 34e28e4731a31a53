/*
 * ButterKnife binding for FailedDeluxFragment. The constructor looks up the three views and
 * assigns them to the fragment's fields. It also attaches debounced click listeners that call
 * onChooseFromGallery and onTakeFromCamera. unbind clears those fields and listeners and may run
 * only once.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux.item;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class FailedDeluxFragment_ViewBinding implements Unbinder {
  private FailedDeluxFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131361978;

  private View view2131362325;

  public FailedDeluxFragment_ViewBinding(final FailedDeluxFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the view is missing or has the wrong type.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.imagesList = Utils.findRequiredViewAsType(source, R.id.images, "field 'imagesList'", RecyclerView.class);
    target.imagesNumber = Utils.findRequiredViewAsType(source, R.id.images_number, "field 'imagesNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.downloadPhotos, "method 'onChooseFromGallery'");
    view2131361978 = view;
    // The debouncing listener drops quick repeated clicks, so one tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseFromGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotos, "method 'onTakeFromCamera'");
    view2131362325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeFromCamera();
      }
    });
  }

  @Override
  public void unbind() {
    FailedDeluxFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.imagesList = null;
    target.imagesNumber = null;

    // Removing the listeners drops their references to the fragment.
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131362325.setOnClickListener(null);
    view2131362325 = null;
  }
}
