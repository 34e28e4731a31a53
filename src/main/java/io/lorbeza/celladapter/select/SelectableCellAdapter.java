package io.lorbeza.celladapter.select;

import android.content.Context;

import io.lorbeza.celladapter.CellAdapter;
import io.lorbeza.celladapter.select.mode.SelectionManager;

import java.util.Set;

/**
 * CellAdapter whose rows can be selected, with a SelectionManager for its selection mode.
 */
public class SelectableCellAdapter<ITEM> extends CellAdapter<ITEM> {

    public SelectableCellAdapter(Context context, SelectionManager selectionManager) {
        super(context);
    }

    public SelectableCellAdapter(Context context, Set<Integer> selectedItemPositions, SelectionManager selectionManager) {
        super(context);
    }
}
