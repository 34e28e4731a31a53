/*
 * Keeps at most one row expanded and tells each bound cell whether it is that row.
 */
package com.selbenix.grasshopper.warehouse.ui.util.adapter;

import android.content.Context;

import com.selbenix.grasshopper.warehouse.ui.util.adapter.cell.ToggleCell;

import io.lorbeza.celladapter.Cell;

public class BaseToggleAdapter<ITEM> extends BaseAdapter<ITEM> {

    /**
     * -1 means no row is expanded.
     */
    private int expandedPosition = -1;

    public BaseToggleAdapter(Context context) {
        super(context);
    }

    /**
     * Works as a toggle: with 2 expanded, a call with 2 collapses it and returns -1, then a call
     * with 5 expands it and returns 5.
     */
    public int setExpandedPosition(int position) {
        if (position != expandedPosition) {
            expandedPosition = position;
            notifyDataSetChanged();
            return position;
        }
        if (expandedPosition >= 0) {
            expandedPosition = -1;
            notifyDataSetChanged();
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        // The cast requires every cell this adapter binds to be a ToggleCell.
        super.onBindViewHolder(cell, position);
        ((ToggleCell) cell).setExpanded(position == expandedPosition);
    }
}
