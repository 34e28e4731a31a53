/*
 * Adds list editing to the cell adapter: each method changes the inherited items list first and
 * then sends the narrowest matching change notification, so only the affected rows rebind instead
 * of the whole list. Positions are list indices and must be valid for the list at the moment of
 * the call. clear and getItemCount tolerate a null items list, while the editing methods assume it
 * exists.
 */
package com.selbenix.grasshopper.warehouse.ui.util.adapter;

import android.content.Context;

import io.lorbeza.celladapter.CellAdapter;

import java.util.List;

public class BaseAdapter<ITEM> extends CellAdapter<ITEM> {
    public BaseAdapter(Context context) {
        super(context);
    }

    public void addItem(ITEM item) {
        // The size is read before adding, so it is the index the new item lands at; with 4 items
        // the notice is for position 4.
        int position = this.items.size();
        this.items.add(item);
        notifyItemInserted(position);
    }

    public void addItem(int position, ITEM item) {
        this.items.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<ITEM> newItems) {
        if (newItems != null) {
            int position = this.items.size();
            this.items.addAll(newItems);
            notifyItemRangeInserted(position, newItems.size());
        }
    }

    public void addItems(int positionStart, List<ITEM> newItems) {
        if (newItems != null) {
            this.items.addAll(positionStart, newItems);
            notifyItemRangeInserted(positionStart, newItems.size());
        }
    }

    /**
     * Remove then insert keeps the size unchanged; equal positions return early so no notice is
     * sent for a no-op.
     */
    public void moveItem(int positionFrom, int positionTo) {
        if (positionFrom == positionTo) {
            return;
        }

        ITEM movedItem = items.remove(positionFrom);
        items.add(positionTo, movedItem);
        notifyItemMoved(positionFrom, positionTo);
    }

    public void replaceItem(int position, ITEM newItem) {
        this.items.set(position, newItem);
        notifyItemChanged(position);
    }

    /**
     * Looks up by equals through indexOf and removes only the first match; a null or absent item
     * changes nothing.
     */
    public void remove(ITEM item) {
        if (item != null) {
            int position = this.items.indexOf(item);
            if (position != -1) {
                remove(position);
            }
        }
    }

    public void remove(int position) {
        // Only the upper bound is checked; a position at or past the end is ignored without a
        // notification.
        if (this.items.size() > position) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Unlike remove(ITEM), this matches by reference identity, so an equal but distinct object
     * gives -1.
     */
    public int findItemPosition(ITEM item) {
        if (items == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void clear() {
        if (this.items != null) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    @Override public int getItemCount() {
        return items == null ? 0 : super.getItemCount();
    }
}
