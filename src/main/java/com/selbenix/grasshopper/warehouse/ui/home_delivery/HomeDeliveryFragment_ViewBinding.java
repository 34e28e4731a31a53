/*
 * Connects the four tappable layouts in HomeDeliveryFragment's view to its click methods and
 * disconnects them again. The constructor looks up each required view in the inflated source,
 * keeps it in a field and installs a listener that forwards taps to the matching fragment method.
 * unbind clears the target and every listener, and may be called only once per binding.
 */
package com.selbenix.grasshopper.warehouse.ui.home_delivery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class HomeDeliveryFragment_ViewBinding implements Unbinder {
  private HomeDeliveryFragment target;

  private View view7f0a01b5;

  private View view7f0a00ad;

  private View view7f0a0257;

  private View view7f0a0253;

  public HomeDeliveryFragment_ViewBinding(final HomeDeliveryFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the bound method in that error message.
    view = Utils.findRequiredView(source, R.id.pickLayout, "method 'onPickButton'");
    view7f0a01b5 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // triggers only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.deluxLayout, "method 'onDeluxButton'");
    view7f0a00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeluxButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.verifyLayout, "method 'onVerifyRouteButton'");
    view7f0a0257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyRouteButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.unloadLayout, "method 'onUnloadButton'");
    view7f0a0253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnloadButton();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a binding already released, so a second call fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // listener classes.
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
    view7f0a0257.setOnClickListener(null);
    view7f0a0257 = null;
    view7f0a0253.setOnClickListener(null);
    view7f0a0253 = null;
  }
}
