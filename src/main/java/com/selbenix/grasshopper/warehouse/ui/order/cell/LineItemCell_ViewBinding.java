/*
 * Connects a LineItemCell to the views inside its row. The constructor looks up four required
 * views by id into the cell's fields and wires print-button clicks to onPrintButtonClick; unbind
 * undoes both. A required lookup throws if the id is missing or the view has the wrong type, so
 * the row layout must contain every id used here.
 */
package com.selbenix.grasshopper.warehouse.ui.order.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class LineItemCell_ViewBinding implements Unbinder {
  private LineItemCell target;

  /**
   * Keeps the print button so that unbind can clear its click listener.
   */
  private View view7f0a0245;

  public LineItemCell_ViewBinding(final LineItemCell target, View source) {
    this.target = target;

    View view;
    target.imgStatusColorIndicator = Utils.findRequiredViewAsType(source, R.id.tv_item_color_indicator, "field 'imgStatusColorIndicator'", ImageView.class);
    target.tvTitleItem = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tvTitleItem'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_print_button, "method 'onPrintButtonClick'");
    view7f0a0245 = view;
    // A debouncing listener, so rapid repeated taps do not each reach the cell.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrintButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LineItemCell target = this.target;
    // A second unbind fails here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatusColorIndicator = null;
    target.tvTitleItem = null;
    target.tvLocation = null;
    target.tvId = null;

    view7f0a0245.setOnClickListener(null);
    view7f0a0245 = null;
  }
}
