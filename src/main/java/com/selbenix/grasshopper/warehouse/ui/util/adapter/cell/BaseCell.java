package com.selbenix.grasshopper.warehouse.ui.util.adapter.cell;

import android.view.View;

import butterknife.ButterKnife;

import io.lorbeza.celladapter.Cell;

/**
 * Cell whose ButterKnife views and click bindings are in place when a subclass constructor body
 * runs.
 */
public abstract class BaseCell<ITEM, LISTENER extends Cell.Listener<ITEM>> extends Cell<ITEM, LISTENER> {
    public BaseCell(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
