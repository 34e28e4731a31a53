/*
 * Connects the form fragment's five input and list fields to their views, and wires the two photo
 * buttons to the fragment's gallery and camera handlers. Each lookup fails if its id is missing
 * from the source. Unbind clears the fields, detaches both click listeners and throws if it is
 * called a second time.
 */
package com.selbenix.grasshopper.warehouse.ui.order.repair_quote;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class RepairQuoteFragment_ViewBinding implements Unbinder {
  private RepairQuoteFragment target;

  /**
   * Both buttons are kept so that unbind can remove their listeners.
   */
  private View view7f0a00ba;

  private View view7f0a0215;

  public RepairQuoteFragment_ViewBinding(final RepairQuoteFragment target, View source) {
    this.target = target;

    View view;
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.imagesList = Utils.findRequiredViewAsType(source, R.id.images, "field 'imagesList'", RecyclerView.class);
    target.imagesNumber = Utils.findRequiredViewAsType(source, R.id.images_number, "field 'imagesNumber'", TextView.class);
    target.costOfMaterialsEt = Utils.findRequiredViewAsType(source, R.id.cost_of_materials, "field 'costOfMaterialsEt'", EditText.class);
    target.expectedTimeSpinner = Utils.findRequiredViewAsType(source, R.id.expected_time, "field 'expectedTimeSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.downloadPhotos, "method 'onChooseFromGallery'");
    view7f0a00ba = view;
    // Clicks pass through a debouncing listener, which drops rapid repeated taps, and then reach
    // the fragment's gallery handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseFromGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotos, "method 'onTakeFromCamera'");
    view7f0a0215 = view;
    // The camera button is wired the same way, to the fragment's camera handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeFromCamera();
      }
    });
  }

  @Override
  public void unbind() {
    RepairQuoteFragment target = this.target;
    // Unbinding twice fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.imagesList = null;
    target.imagesNumber = null;
    target.costOfMaterialsEt = null;
    target.expectedTimeSpinner = null;

    // The listeners are removed before the references are dropped, so the buttons stop calling
    // into the fragment.
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a0215.setOnClickListener(null);
    view7f0a0215 = null;
  }
}
