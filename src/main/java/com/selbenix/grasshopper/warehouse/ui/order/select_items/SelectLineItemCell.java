/*
 * Shows one list row with a line item's id, and the view's activated state mirrors whether the
 * item is selected. Taps reach the Listener that SelectItemsActivity supplies.
 */
package com.selbenix.grasshopper.warehouse.ui.order.select_items;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.cell.BaseCell;

import io.lorbeza.celladapter.Cell;
import io.lorbeza.celladapter.Layout;

@Layout(R.layout.cell_line_item_selection)
public class SelectLineItemCell extends BaseCell<SelectableLineItem, SelectLineItemCell.Listener> {

    @BindView(R.id.line_item_id) TextView lineItemId;

    public SelectLineItemCell(View view) {
        super(view);
    }

    @Override
    protected void syncUiWithItem() {
        SelectableLineItem selectableLineItem = getItem();
        lineItemId.setText(selectableLineItem.getLineItem().getId());
        // Activated is set both ways so a reused row never keeps the state of the item it showed
        // before.
        lineItemId.setActivated(selectableLineItem.isSelected());
    }

    /**
     * The interface adds nothing, and gives SelectItemsActivity a concrete type to cast its lambda
     * to.
     */
    public interface Listener extends Cell.Listener<SelectableLineItem> { }
}
