/*
 * Connects OrderDetailActivity's fields and click handlers to the views in its layout, and later
 * disconnects them. The constructor looks up each view by resource id under the given root, which
 * defaults to the window's decor view, and assigns it to the activity's field. For four views it
 * also installs click listeners that forward to the activity's handler methods, and it keeps those
 * four views in this object so unbind can remove their listeners. unbind nulls every field it set
 * and may run only once.
 */
package com.selbenix.grasshopper.warehouse.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that it has
     * already run.
     */
    private OrderDetailActivity target;
    /**
     * Held only so unbind can detach the click listener from the phone 1 view; the three view
     * fields below do the same for phone 2, notes and the map link.
     */
    private View view7f0a023a;
    private View view7f0a023b;
    private View view7f0a0072;
    private View view7f0a024d;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity orderDetailActivity) {
        // Uses the activity's decor view as the search root, so the activity's content must
        // already be set before this constructor runs, or the required lookups fail.
        this(orderDetailActivity, orderDetailActivity.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(OrderDetailActivity orderDetailActivity, View view) {
        this.target = orderDetailActivity;
        // findRequiredViewAsType throws if the id is not found under the root or the view is not
        // of the given class; the quoted text names the field in that error message.
        orderDetailActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        orderDetailActivity.tvServiceLevel = Utils.findRequiredViewAsType(view, R.id.tv_service_level, "field 'tvServiceLevel'", TextView.class);
        // These two fields are bound as plain View, with no cast.
        orderDetailActivity.serviceLayerContainer = Utils.findRequiredView(view, R.id.service_layer_container, "field 'serviceLayerContainer'");
        orderDetailActivity.pickupContainer = Utils.findRequiredView(view, R.id.pickup_container, "field 'pickupContainer'");
        orderDetailActivity.tvRefOrderNumber = Utils.findRequiredViewAsType(view, R.id.tvRefOrderNumber, "field 'tvRefOrderNumber'", TextView.class);
        orderDetailActivity.tvStatus = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        orderDetailActivity.tvShipTo = Utils.findRequiredViewAsType(view, R.id.tv_ship_to, "field 'tvShipTo'", TextView.class);
        orderDetailActivity.llZoneContainer = Utils.findRequiredViewAsType(view, R.id.zoneRow, "field 'llZoneContainer'", LinearLayout.class);
        orderDetailActivity.tvZone = Utils.findRequiredViewAsType(view, R.id.tv_zone, "field 'tvZone'", TextView.class);
        orderDetailActivity.llCodContainer = Utils.findRequiredViewAsType(view, R.id.ll_cod_container, "field 'llCodContainer'", LinearLayout.class);
        orderDetailActivity.llAddressContainer = Utils.findRequiredViewAsType(view, R.id.ll_address_block, "field 'llAddressContainer'", LinearLayout.class);
        orderDetailActivity.tvAddress1 = Utils.findRequiredViewAsType(view, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
        orderDetailActivity.tvAddress2 = Utils.findRequiredViewAsType(view, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
        orderDetailActivity.tvAddressDetail = Utils.findRequiredViewAsType(view, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
        // The phone 1 view is looked up once, and that same instance is cast for the field, stored
        // for unbind and given the listener.
        View phone1View = Utils.findRequiredView(view, R.id.tv_action_phone_1, "field 'tvPhone1' and method 'onPhone1Clicked'");
        orderDetailActivity.tvPhone1 = Utils.castView(phone1View, R.id.tv_action_phone_1, "field 'tvPhone1'", TextView.class);
        this.view7f0a023a = phone1View;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap calls onPhone1Clicked only once.
        phone1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                orderDetailActivity.onPhone1Clicked();
            }
        });
        View phone2View = Utils.findRequiredView(view, R.id.tv_action_phone_2, "field 'tvPhone2' and method 'onPhone2Clicked'");
        orderDetailActivity.tvPhone2 = Utils.castView(phone2View, R.id.tv_action_phone_2, "field 'tvPhone2'", TextView.class);
        this.view7f0a023b = phone2View;
        phone2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                orderDetailActivity.onPhone2Clicked();
            }
        });
        orderDetailActivity.llPhone2Container = Utils.findRequiredViewAsType(view, R.id.phone_2_container, "field 'llPhone2Container'", LinearLayout.class);
        orderDetailActivity.tvScheduledText = Utils.findRequiredViewAsType(view, R.id.tv_scheduled_text, "field 'tvScheduledText'", TextView.class);
        orderDetailActivity.tvOrderItemsCount = Utils.findRequiredViewAsType(view, R.id.tv_order_count, "field 'tvOrderItemsCount'", TextView.class);
        orderDetailActivity.rvLineItems = Utils.findRequiredViewAsType(view, R.id.rv_line_items, "field 'rvLineItems'", RecyclerView.class);
        // The notes button is bound to both btnNotes and onNotesClick, following the same pattern
        // as the phone views.
        View notesView = Utils.findRequiredView(view, R.id.btnNotes, "field 'btnNotes' and method 'onNotesClick'");
        orderDetailActivity.btnNotes = Utils.castView(notesView, R.id.btnNotes, "field 'btnNotes'", Button.class);
        this.view7f0a0072 = notesView;
        notesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                orderDetailActivity.onNotesClick();
            }
        });
        orderDetailActivity.fabSpeedDial = Utils.findRequiredViewAsType(view, R.id.manifest_detail_fab, "field 'fabSpeedDial'", FabSpeedDial.class);
        orderDetailActivity.scrollview = Utils.findRequiredViewAsType(view, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        // The map link has no field on the activity; only its listener is installed, and the view
        // is kept here so unbind can remove it.
        View mapView = Utils.findRequiredView(view, R.id.tv_view_address_on_map, "method 'onOpenAddressOnExternalMap'");
        this.view7f0a024d = mapView;
        mapView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                orderDetailActivity.onOpenAddressOnExternalMap();
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity orderDetailActivity = this.target;
        // A null target means unbind has already run; control then falls through to the exception
        // below instead of clearing twice.
        if (orderDetailActivity != null) {
            this.target = null;
            orderDetailActivity.toolbar = null;
            orderDetailActivity.tvServiceLevel = null;
            orderDetailActivity.serviceLayerContainer = null;
            orderDetailActivity.pickupContainer = null;
            orderDetailActivity.tvRefOrderNumber = null;
            orderDetailActivity.tvStatus = null;
            orderDetailActivity.tvShipTo = null;
            orderDetailActivity.llZoneContainer = null;
            orderDetailActivity.tvZone = null;
            orderDetailActivity.llCodContainer = null;
            orderDetailActivity.llAddressContainer = null;
            orderDetailActivity.tvAddress1 = null;
            orderDetailActivity.tvAddress2 = null;
            orderDetailActivity.tvAddressDetail = null;
            orderDetailActivity.tvPhone1 = null;
            orderDetailActivity.tvPhone2 = null;
            orderDetailActivity.llPhone2Container = null;
            orderDetailActivity.tvScheduledText = null;
            orderDetailActivity.tvOrderItemsCount = null;
            orderDetailActivity.rvLineItems = null;
            orderDetailActivity.btnNotes = null;
            orderDetailActivity.fabSpeedDial = null;
            orderDetailActivity.scrollview = null;
            // Removing the listeners drops their references to the activity, so these views no
            // longer call into it after unbind.
            this.view7f0a023a.setOnClickListener(null);
            this.view7f0a023a = null;
            this.view7f0a023b.setOnClickListener(null);
            this.view7f0a023b = null;
            this.view7f0a0072.setOnClickListener(null);
            this.view7f0a0072 = null;
            this.view7f0a024d.setOnClickListener(null);
            this.view7f0a024d = null;
            return;
        }
        // Reached only on a second unbind call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
