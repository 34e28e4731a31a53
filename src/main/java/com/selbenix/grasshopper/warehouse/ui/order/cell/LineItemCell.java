/*
 * Shows one manifest line item in a list row with its name, id, latest location name and a
 * status-coloured indicator. A tap on the print button is passed to the listener along with the
 * item. The base cell supplies the item and the listener, and the views are filled each time
 * syncUiWithItem runs.
 */
package com.selbenix.grasshopper.warehouse.ui.order.cell;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.PrinterInteractor;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.cell.BaseCell;

import io.lorbeza.celladapter.Cell;
import io.lorbeza.celladapter.Layout;

@Layout(R.layout.order_line_item_cell)
public class LineItemCell extends BaseCell<LineItem, LineItemCell.Listener> {

    @BindView(R.id.tv_item_color_indicator) ImageView imgStatusColorIndicator;
    @BindView(R.id.tv_title_item) TextView tvTitleItem;
    @BindView(R.id.tv_location) TextView tvLocation;
    @BindView(R.id.tv_id) TextView tvId;

    PrinterInteractor printerInteractor;

    public LineItemCell(View view) {
        super(view);
    }

    /**
     * Reads the item fresh on every call, so calling it again after the item changes redraws all
     * four views.
     */
    @Override protected void syncUiWithItem() {
        // This status picks the indicator colour. The indicator's background must be a
        // GradientDrawable, or the cast below throws ClassCastException.
        Status status = getItem().getStatus();
        tvTitleItem.setText(getItem().getName());
        tvId.setText(getItem().getId());
        ((GradientDrawable)imgStatusColorIndicator.getBackground()).setColor(StatusUtil.statusToItemColor(status));
        tvLocation.setText(getItem().getLatestLocationName());
    }

    public interface Listener extends Cell.Listener<LineItem> {
        void onPrintButtonClick(LineItem item);
    }

    public void setPrinterInteractor(PrinterInteractor printerInteractor) {
        this.printerInteractor = printerInteractor;
    }

    /**
     * Passes the whole current item, not just its id, to the listener's onPrintButtonClick.
     */
    @OnClick(R.id.tv_print_button) void onPrintButtonClick() {
        getListener().onPrintButtonClick(getItem());
    }
}
