/*
 * Binds the pick screen's tabScan, tabLocation and bottomMessage views after the parent binding
 * has bound its own views, and clears them again on unbind.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.pick;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanActivity_ViewBinding;

public class BaseScanPickLineItemActivity_ViewBinding extends BaseLineItemScanActivity_ViewBinding {
    private BaseScanPickLineItemActivity target;

    public BaseScanPickLineItemActivity_ViewBinding(BaseScanPickLineItemActivity target) {
        // Binds against the window's decor view, so the target's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BaseScanPickLineItemActivity_ViewBinding(BaseScanPickLineItemActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is a required binding, so a layout missing one of these ids fails when the
        // binding is created.
        target.tabScan = Utils.findRequiredView(source, R.id.tabScan, "field 'tabScan'");
        target.tabLocation = Utils.findRequiredView(source, R.id.tabLocation, "field 'tabLocation'");
        target.bottomMessage = Utils.findRequiredViewAsType(source, R.id.bottomMessage, "field 'bottomMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseScanPickLineItemActivity target = this.target;
        // A second unbind call throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabScan = null;
        target.tabLocation = null;
        target.bottomMessage = null;

        // Clears this class's fields before delegating to the parent binding.
        super.unbind();
    }
}
