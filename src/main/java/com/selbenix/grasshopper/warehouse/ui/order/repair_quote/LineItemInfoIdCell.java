/*
 * Shows one line item id string as a cell in the shared cell adapter: the layout annotation picks
 * the row layout, and syncUiWithItem copies the cell's item into the bound text view.
 */
package com.selbenix.grasshopper.warehouse.ui.order.repair_quote;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.cell.BaseCell;

import io.lorbeza.celladapter.Cell;
import io.lorbeza.celladapter.Layout;

@Layout(R.layout.cell_line_item_info_id)
public class LineItemInfoIdCell extends BaseCell<String, Cell.Listener<String>> {
  @BindView(R.id.line_item_info_id) TextView lineItemIdTv;

  public LineItemInfoIdCell(View view) {
    super(view);
  }

  @Override protected void syncUiWithItem() {
    lineItemIdTv.setText(getItem());
  }
}
