/*
 * Binds CreateManifestActivity's toolbar, progress bar, and the route and truck input layouts and
 * fields to views found by id, and wires the create button to onCreateButton. The one-argument
 * constructor searches from the window's decor view, so the content view must be set first, as
 * onCreate does before ButterKnife.bind. unbind clears the fields, removes the click listener, and
 * may run only once.
 */
package com.selbenix.grasshopper.warehouse.ui.manifest.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selbenix.grasshopper.warehouse.R;

public class CreateManifestActivity_ViewBinding implements Unbinder {
  private CreateManifestActivity target;

  /**
   * Kept so that unbind can remove the click listener set below.
   */
  private View createButton;

  @UiThread
  public CreateManifestActivity_ViewBinding(CreateManifestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateManifestActivity_ViewBinding(CreateManifestActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.inputRouteLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_route_name, "field 'inputRouteLayout'", TextInputLayout.class);
    target.etRoute = Utils.findRequiredViewAsType(source, R.id.et_route_name, "field 'etRoute'", EditText.class);
    target.inputTruckNumberLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_truck_number, "field 'inputTruckNumberLayout'", TextInputLayout.class);
    target.etTruckNumber = Utils.findRequiredViewAsType(source, R.id.et_truck_number, "field 'etTruckNumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.create_button, "method 'onCreateButton'");
    createButton = view;
    // DebouncingOnClickListener ignores further clicks that come right after an accepted one, so a
    // fast double tap calls onCreateButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateManifestActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.inputRouteLayout = null;
    target.etRoute = null;
    target.inputTruckNumberLayout = null;
    target.etTruckNumber = null;

    // The button is not a field of the activity, so its listener is removed here instead of
    // nulling a field on the target.
    createButton.setOnClickListener(null);
    createButton = null;
  }
}
