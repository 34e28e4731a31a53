/*
 * Shows an order's id and a localised status name in a list row.
 */
package com.selbenix.grasshopper.warehouse.ui.order.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.cell.BaseCell;

import io.lorbeza.celladapter.Cell;
import io.lorbeza.celladapter.Layout;

@Layout(R.layout.cell_order)
public class OrderCell extends BaseCell<Order, OrderCell.Listener> {

    @BindView(R.id.order_list_num) TextView orderId;
    @BindView(R.id.order_list_status) TextView statusView;

    /**
     * Adds nothing to the generic cell listener; it only gives OrderCell a listener type of its
     * own.
     */
    public interface Listener extends Cell.Listener<Order> {
    }

    public OrderCell(View view) {
        super(view);
    }

    @Override protected void syncUiWithItem() {
        orderId.setText(getItem().getId());
        // Resolves the status name through the row's context, so the text comes from the app's
        // string resources.
        statusView.setText(StatusUtil.statusToName(itemView.getContext(), getItem().getStatus()));
    }
}
