/*
 * Abstract cell whose subclasses show or hide expanded content when the toggle adapter calls
 * setExpanded while binding.
 */
package com.selbenix.grasshopper.warehouse.ui.util.adapter.cell;

import android.view.View;

import io.lorbeza.celladapter.Cell;

public abstract class ToggleCell<ITEM, LISTENER extends Cell.Listener<ITEM>> extends BaseCell<ITEM, LISTENER> {
    public ToggleCell(View view) {
        super(view);
    }

    public abstract void setExpanded(boolean expanded);
}
