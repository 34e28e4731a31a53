/*
 * Displays the text of a Note in a single TextView in a list row; it uses the plain generic cell
 * listener because the row has no actions.
 */
package com.selbenix.grasshopper.warehouse.ui.order.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.cell.BaseCell;

import io.lorbeza.celladapter.Cell;
import io.lorbeza.celladapter.Layout;

@Layout(R.layout.note_cell)
public class NoteCell extends BaseCell<Note, Cell.Listener<Note>> {

    @BindView(R.id.cell_note_tv) TextView noteTv;

    public NoteCell(View itemView) {
        super(itemView);
    }

    /**
     * Re-reads the note text every time it runs.
     */
    @Override protected void syncUiWithItem() {
        noteTv.setText(getItem().getNote());
    }
}
