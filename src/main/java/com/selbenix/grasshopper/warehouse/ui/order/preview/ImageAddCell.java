/*
 * Defines a list cell for the cell_image_add layout whose item type is Integer; its listener
 * declares no callbacks of its own beyond the base cell listener.
 */
package com.selbenix.grasshopper.warehouse.ui.order.preview;

import android.view.View;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.cell.BaseCell;

import io.lorbeza.celladapter.Cell;
import io.lorbeza.celladapter.Layout;

@Layout(R.layout.cell_image_add)
public class ImageAddCell extends BaseCell<Integer, ImageAddCell.Listener> {

    public interface Listener extends Cell.Listener<Integer> {
    }

    public ImageAddCell(View view) {
        super(view);
    }

    /**
     * The cell shows the same content for every item, so there is nothing to update when an item
     * is bound.
     */
    @Override
    protected void syncUiWithItem() {

    }
}
