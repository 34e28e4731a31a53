package com.selbenix.grasshopper.warehouse.ui.order.assembly;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class AssemblyQuoteActivity_ViewBinding implements Unbinder {
  private AssemblyQuoteActivity target;

  private View takePhotosView;

  public AssemblyQuoteActivity_ViewBinding(AssemblyQuoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssemblyQuoteActivity_ViewBinding(final AssemblyQuoteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.expectedTimeSpinner = Utils.findRequiredViewAsType(source, R.id.expected_time, "field 'expectedTimeSpinner'", Spinner.class);
    target.imagesList = Utils.findRequiredViewAsType(source, R.id.images, "field 'imagesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.takePhotos, "method 'onTakeFromCamera'");
    takePhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeFromCamera();
      }
    });
  }

  @Override
  public void unbind() {
    AssemblyQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.description = null;
    target.expectedTimeSpinner = null;
    target.imagesList = null;

    takePhotosView.setOnClickListener(null);
    takePhotosView = null;
  }
}
