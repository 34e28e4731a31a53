/*
 * Registering a cell adds an item class, a Cell class and a listener at the same index, and that
 * index is the view type. For each position, getItemViewType finds the index of the item's class.
 * onCreateViewHolder inflates the Cell class's @Layout and builds the cell through its View
 * constructor. onBindViewHolder hands the item to the cell before the cell refreshes its views.
 */
package io.lorbeza.celladapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that maps each item class to a registered Cell class. The view type is the
 * index of the registration; the cell is inflated from its @Layout.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CellAdapter<ITEM> extends RecyclerView.Adapter<Cell> {

    private final LayoutInflater inflater;
    // The three lists grow together, one entry per registerCell call. With A then B registered, an
    // item of class B gets view type 1, so cellClasses.get(1) and listeners.get(1) are used for
    // it.
    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<Class<? extends Cell>> cellClasses = new ArrayList<>();
    private final List<Cell.Listener> listeners = new ArrayList<>();

    protected List<ITEM> items = new ArrayList<>();

    public CellAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void registerCell(Class<? extends ITEM> itemClass, Class<? extends Cell> cellClass) {
        // With a null listener, taps on these rows do nothing, because Cell checks for null.
        registerCell(itemClass, cellClass, null);
    }

    public <T extends ITEM> void registerCell(Class<T> itemClass, Class<? extends Cell> cellClass, Cell.Listener<? super T> listener) {
        itemClasses.add(itemClass);
        cellClasses.add(cellClass);
        listeners.add(listener);
    }

    /**
     * Keeps the given list itself; null stands for an empty list. The caller notifies.
     */
    public void setItems(List<ITEM> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    public List<ITEM> getItems() {
        return items;
    }

    public ITEM getItem(int position) {
        return items.get(position);
    }

    public void clear() {
        // This empties the held list, which is the caller's own list when it came through
        // setItems.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The match is on the exact run-time class, so an item of a subclass of a registered class
        // finds no entry and throws. If a class is registered twice, indexOf returns the first
        // registration.
        Class<?> itemClass = getItem(position).getClass();
        int viewType = itemClasses.indexOf(itemClass);
        if (viewType == -1) {
            throw new IllegalStateException("No cell registered for " + itemClass.getName());
        }
        return viewType;
    }

    @Override
    public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends Cell> cellClass = cellClasses.get(viewType);
        Layout layout = cellClass.getAnnotation(Layout.class);
        if (layout == null) {
            throw new IllegalStateException(cellClass.getName() + " has no @Layout");
        }
        View view = inflater.inflate(layout.value(), parent, false);
        Cell cell;
        try {
            // The Cell class needs a public constructor that takes exactly a View. Any reflective
            // failure surfaces as an IllegalStateException.
            cell = cellClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cellClass.getName(), e);
        }
        // The listener is set once, when the cell is created. A rebind only swaps the item, which
        // the click handler reads at tap time.
        cell.setListener(listeners.get(viewType));
        return cell;
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        cell.setItem(getItem(position));
        cell.syncUiWithItem();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
