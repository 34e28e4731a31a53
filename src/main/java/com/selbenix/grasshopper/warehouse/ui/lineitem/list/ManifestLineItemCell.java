/*
 * Renders one row of the line-item list: summary views, plus a detail section that is shown only
 * while the adapter marks the row expanded. Clicks on its two buttons go to the Listener along
 * with the row's current adapter position. syncUiWithItem redraws every view from the bound item,
 * so callers change the item first and then notify the adapter to refresh.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.util.IssueUtil;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.cell.ToggleCell;

import io.lorbeza.celladapter.Cell;
import io.lorbeza.celladapter.Layout;

@Layout(R.layout.cell_manifest_line_item)
public class ManifestLineItemCell extends ToggleCell<LineItemWithVerification,ManifestLineItemCell.Listener> {
    @BindView(R.id.line_item_cell_icon)
    ImageView orderIcon;
    @BindView(R.id.line_item_cell_id)
    TextView orderIdView;
    @BindView(R.id.line_item_cell_location)
    TextView lineItemLocation;
    /**
     * The detail container that setExpanded shows and hides.
     */
    @BindView(R.id.line_item_info)
    View lineItemInfo;

    @BindView(R.id.line_item_product_name)
    TextView lineItemProductName;
    @BindView(R.id.line_item_status)
    TextView lineItemStatus;
    @BindView(R.id.line_item_sku)
    TextView lineItemSku;
    @BindView(R.id.line_item_vendor)
    TextView lineItemVendor;
    @BindView(R.id.line_item_issue)
    TextView lineItemIssue;
    @BindView(R.id.line_item_sku_location)
    TextView lineItemLocationItem;
    @BindView(R.id.line_item_stop_number)
    TextView stopNumber;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.btn_attach_inspection)
    Button btnAttachInspection;

    /**
     * Read once per cell so that binding does not look the string up again each time.
     */
    private final String fmtItemStopNumber;

    public ManifestLineItemCell(View view) {
        super(view);

        // The position is read at click time, so it reflects where the row is now.
        btnAction.setOnClickListener(v -> {
            getListener().onActionClicked(getAdapterPosition());
        });

        btnAttachInspection.setOnClickListener(v -> {
            getListener().onAttachInspectionClicked(getAdapterPosition());
        });

        fmtItemStopNumber = itemView.getContext().getString(R.string.fmt_item_stop_number);
    }

    @Override
    public void setExpanded(boolean expanded) {
        lineItemInfo.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void syncUiWithItem() {
        LineItemWithVerification item = getItem();
        LineItem lineItem = item.getItem();
        Integer stopNumberInt = item.getStopNumber();
        // A null stop number clears the text; otherwise the number, such as 3, is put into the
        // resource format string.
        stopNumber.setText(stopNumberInt != null ? String.format(fmtItemStopNumber, stopNumberInt) : null);
        lineItemProductName.setText(lineItem.getName());
        lineItemStatus.setText(StatusUtil.statusToName(itemView.getContext(), lineItem.getStatus()));
        lineItemSku.setText(lineItem.getSku());
        lineItemVendor.setText(lineItem.getVendor());
        // VERIFIED shows a check mark, ERROR an error icon, and any other state, such as NONE, a
        // question mark.
        switch (item.getVerificationState()) {
            case VERIFIED:
                orderIcon.setImageResource(R.drawable.ic_check_mark_brown);
                break;
            case ERROR:
                orderIcon.setImageResource(R.drawable.ic_error_outline_red_18dp);
                break;
            default:
                orderIcon.setImageResource(R.drawable.ic_question_mark_black);
                break;
        }
        orderIdView.setText(lineItem.getId());

        // The summary shows the location as it is, while the detail view shows "N/A" when it is
        // null or empty.
        String latestLocationName = lineItem.getLatestLocationName();
        lineItemLocation.setText(lineItem.getLatestLocationName());
        lineItemLocationItem.setText(TextUtils.isEmpty(latestLocationName) ? "N/A" : lineItem.getLatestLocationName());

        btnAction.setVisibility(getListener().hasIssuesSupport() ? View.VISIBLE : View.GONE);

        // The issue label is shown only while an issue type is set.
        if (item.getIssueType() != null) {
            lineItemIssue.setVisibility(View.VISIBLE);
            lineItemIssue.setText(IssueUtil.issueToNameFromRes(item.getIssueType()));
        } else {
            lineItemIssue.setVisibility(View.GONE);
        }
    }

    /**
     * hasIssuesSupport shows the action button, which opens the issue choice.
     */
    public interface Listener extends Cell.Listener<LineItemWithVerification> {
        boolean hasIssuesSupport();

        void onActionClicked(int position);

        void onAttachInspectionClicked(int position);
    }
}
