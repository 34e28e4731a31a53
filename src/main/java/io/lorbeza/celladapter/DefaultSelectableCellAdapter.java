/*
 * Adds list editing to the selectable cell adapter, which is built with a selection manager and
 * optionally a set of selected positions. Each edit changes the inherited items list and then
 * sends the matching notification. These methods touch only items, so they do not shift any
 * selected positions held by the superclass when rows are inserted, moved or removed.
 */
package io.lorbeza.celladapter;

import android.content.Context;

import io.lorbeza.celladapter.select.SelectableCellAdapter;
import io.lorbeza.celladapter.select.mode.SelectionManager;

import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class DefaultSelectableCellAdapter<ITEM> extends SelectableCellAdapter<ITEM> {
    public DefaultSelectableCellAdapter(Context context, SelectionManager selectionManager) {
        super(context, selectionManager);
    }

    /**
     * Hands selectedItemPositions and the manager unchanged to the superclass.
     */
    public DefaultSelectableCellAdapter(Context context, Set<Integer> selectedItemPositions, SelectionManager selectionManager) {
        super(context, selectedItemPositions, selectionManager);
    }

    public void addItem(ITEM item) {
        // Reading the size first gives the index of the appended row for the notification.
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

    /**
     * Items are inserted at positionStart and later rows shift down by newItems.size(); a null
     * list is ignored.
     */
    public void addItems(int positionStart, List<ITEM> newItems) {
        if (newItems != null) {
            this.items.addAll(positionStart, newItems);
            notifyItemRangeInserted(positionStart, newItems.size());
        }
    }

    /**
     * Positions are indices before the move; for [A,B,C], moving 2 to 0 gives [C,A,B] with one
     * moved notice.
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
     * set keeps the size, so only that row is reported as changed.
     */
    public void replaceItem(int position, ITEM newItem) {
        this.items.set(position, newItem);
        notifyItemChanged(position);
    }

    /**
     * Matches by equals and removes only the first match, going through remove(int) so its bounds
     * check applies.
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
        // A position at or past size changes nothing and sends no notice.
        if (this.items.size() > position) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }
}
