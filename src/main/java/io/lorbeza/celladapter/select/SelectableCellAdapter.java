package io.lorbeza.celladapter.select;

import android.content.Context;

import io.lorbeza.celladapter.CellAdapter;
import io.lorbeza.celladapter.select.mode.SelectionManager;

import java.util.HashSet;
import java.util.Set;

/**
 * CellAdapter that keeps the selected positions; the SelectionManager applies its mode to each
 * toggle.
 */
public class SelectableCellAdapter<ITEM> extends CellAdapter<ITEM> {

    private final Set<Integer> selectedItemPositions;
    private final SelectionManager selectionManager;

    public SelectableCellAdapter(Context context, SelectionManager selectionManager) {
        this(context, new HashSet<>(), selectionManager);
    }

    public SelectableCellAdapter(Context context, Set<Integer> selectedItemPositions, SelectionManager selectionManager) {
        super(context);
        this.selectedItemPositions = selectedItemPositions;
        this.selectionManager = selectionManager;
    }

    public boolean isSelected(int position) {
        return selectedItemPositions.contains(position);
    }

    public void toggleSelection(int position) {
        selectionManager.toggle(selectedItemPositions, position);
        notifyDataSetChanged();
    }
}
