package io.lorbeza.celladapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a CellAdapter. The adapter sets the item and listener; a tap on the row passes the
 * bound item to the listener.
 */
public abstract class Cell<ITEM, LISTENER extends Cell.Listener<ITEM>> extends RecyclerView.ViewHolder {

    private ITEM item;
    private LISTENER listener;

    public Cell(View view) {
        super(view);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCellClicked(item);
            }
        });
    }

    protected ITEM getItem() {
        return item;
    }

    void setItem(ITEM item) {
        this.item = item;
    }

    protected LISTENER getListener() {
        return listener;
    }

    void setListener(LISTENER listener) {
        this.listener = listener;
    }

    /**
     * Called on every bind, after the item is set.
     */
    protected abstract void syncUiWithItem();

    public interface Listener<ITEM> {
        void onCellClicked(ITEM item);
    }
}
