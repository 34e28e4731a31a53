/*
 * Shows one row of the relocation summary with a result's number and location, plus an icon that
 * tells success from failure. Tapping the icon on a failed result passes its error message to the
 * listener's showError. Row taps do nothing, since BaseRelocateCellListener leaves onCellClicked
 * empty.
 */
package com.selbenix.grasshopper.warehouse.ui.order.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.RelocateResult;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.cell.BaseCell;

import io.lorbeza.celladapter.Cell;
import io.lorbeza.celladapter.Layout;

@Layout(R.layout.cell_relocate_item)
public class RelocateCell extends BaseCell<RelocateResult, RelocateCell.BaseRelocateCellListener> implements View.OnClickListener {

    @BindView(R.id.itemNumberTv) TextView numberTv;
    @BindView(R.id.locationTv) TextView locationTv;
    @BindView(R.id.actionIv) ImageView actionIv;

    public RelocateCell(View view) {
        super(view);
        // super(view) must already have bound actionIv, since it is used right here. The listener
        // is set once per row and reads whichever item is bound at click time.
        actionIv.setOnClickListener(this);
    }

    @Override
    protected void syncUiWithItem() {
        RelocateResult result = getItem();
        numberTv.setText(result.getNumber());
        locationTv.setText(result.getLocation());
        // A false status marks a failed relocation, which gets the warning icon. A recycled row
        // gets the success mark back.
        if (!result.isStatus()) {
            actionIv.setImageResource(R.drawable.ic_warning_brown_24dp);
        } else {
            actionIv.setImageResource(R.drawable.ic_done);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on a successful result is ignored.
        if (!getItem().isStatus()) {
            getListener().showError(getItem().getErrorMessage());
        }
    }

    static abstract class BaseRelocateCellListener implements Cell.Listener<RelocateResult> {
        @Override
        public void onCellClicked(RelocateResult cellModel) {
        }

        /**
         * This is package-private, so only code in this package, such as RelocateSummaryActivity,
         * can implement it.
         */
        abstract void showError(String error);
    }
}
