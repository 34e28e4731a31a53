/*
 * Gives the library's cell adapter list editing: each method edits the inherited items list and
 * then sends the matching position-level notification, so only touched rows rebind. It has no null
 * guard for items and no identity search, clear or item-count override.
 */
package io.lorbeza.celladapter;

import android.content.Context;

import java.util.List;

public class DefaultCellAdapter<ITEM> extends CellAdapter<ITEM> {
    public DefaultCellAdapter(Context context) {
        super(context);
    }

    public void addItem(ITEM item) {
        int position = this.items.size();
        this.items.add(item);
        notifyItemInserted(position);
    }

    public void addItem(int position, ITEM item) {
        // List.add accepts positions 0 through size; a larger index throws before any
        // notification.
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
            // The notice covers newItems.size() rows from positionStart; an empty list sends a
            // zero-length notice.
            this.items.addAll(positionStart, newItems);
            notifyItemRangeInserted(positionStart, newItems.size());
        }
    }

    /**
     * For [A,B,C,D], moving 0 to 2 removes A giving [B,C,D], then inserts at 2 giving [B,C,A,D],
     * matching one moved notice from 0 to 2.
     */
    public void moveItem(int positionFrom, int positionTo) {
        if (positionFrom == positionTo) {
            return;
        }

        ITEM movedItem = items.remove(positionFrom);
        items.add(positionTo, movedItem);
        notifyItemMoved(positionFrom, positionTo);
    }

    /**
     * Replaces in place, so the size and other positions stay the same and only that row rebinds.
     */
    public void replaceItem(int position, ITEM newItem) {
        this.items.set(position, newItem);
        notifyItemChanged(position);
    }

    /**
     * Removes the first element equal to item by equals; null or missing items are ignored.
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
        // Only the upper bound is checked; a position at or past the end does nothing.
        if (this.items.size() > position) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }
}
