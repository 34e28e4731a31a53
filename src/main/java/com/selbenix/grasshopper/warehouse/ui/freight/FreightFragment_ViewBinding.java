package com.selbenix.grasshopper.warehouse.ui.freight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

/**
 * Connects the fragment's four layouts to its click handlers, and keeps each view in a field so
 * unbind can remove its listener later. Construction fails if any of the four layouts is missing
 * from the inflated view. unbind may run only once: a second call throws.
 */
public class FreightFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null value marks the bindings as cleared.
     */
    private FreightFragment target;

    /**
     * Keeps the loadLayout view so unbind can clear its listener, and the next three fields do the
     * same for the other layouts.
     */
    private View view7f0a012b;

    private View view7f0a0253;

    private View view7f0a01b5;

    private View view7f0a01c6;

    public FreightFragment_ViewBinding(final FreightFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string goes into that
        // error message.
        view = Utils.findRequiredView(source, R.id.loadLayout, "method 'onLoad'");
        view7f0a012b = view;
        // The debouncing listener drops a quick repeat tap, so a double tap does not start two
        // navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoad();
            }
        });
        view = Utils.findRequiredView(source, R.id.unloadLayout, "method 'onUnload'");
        view7f0a0253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnload();
            }
        });
        view = Utils.findRequiredView(source, R.id.pickLayout, "method 'onPickButton'");
        view7f0a01b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.returnToVendorLayout, "method 'onReturnToVendorButton'");
        view7f0a01c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturnToVendorButton();
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a second unbind.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        view7f0a012b.setOnClickListener(null);
        view7f0a012b = null;
        view7f0a0253.setOnClickListener(null);
        view7f0a0253 = null;
        view7f0a01b5.setOnClickListener(null);
        view7f0a01b5 = null;
        view7f0a01c6.setOnClickListener(null);
        view7f0a01c6 = null;
    }
}
