/*
 * Binds the MAC address field and routes clicks on the save button to onSaveClicked. unbind clears
 * the field, detaches the listener and throws if it is called twice.
 */
package com.selbenix.grasshopper.warehouse.ui.profile;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept only so that unbind can take its listener off again.
   */
  private View saveView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.printerMacAddressEt = Utils.findRequiredViewAsType(source, R.id.settings_printer_mac_address, "field 'printerMacAddressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.settings_save, "method 'onSaveClicked'");
    saveView = view;
    // Debounced, so a quick second tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printerMacAddressEt = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
