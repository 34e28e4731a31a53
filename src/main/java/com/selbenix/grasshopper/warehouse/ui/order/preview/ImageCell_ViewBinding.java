/*
 * Looks up the image and deleteImage views in a cell's view by id and stores them in the ImageCell
 * fields of the same names. unbind clears both fields and the stored target, and a second unbind
 * throws IllegalStateException.
 */
package com.selbenix.grasshopper.warehouse.ui.order.preview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class ImageCell_ViewBinding implements Unbinder {
  private ImageCell target;

  public ImageCell_ViewBinding(ImageCell target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.deleteImage, "field 'deleteImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.deleteImage = null;
  }
}
