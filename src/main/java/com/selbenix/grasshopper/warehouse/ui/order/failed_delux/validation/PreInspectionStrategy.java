/*
 * Validation that needs at least three photos per item and no description; every check is
 * inherited from BaseValidationStrategy. A passed validation forwards the items to the presenter's
 * preInspectItems.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux.validation;

import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemsReportPresenter;

import java.util.List;

public class PreInspectionStrategy extends BaseValidationStrategy {

    /**
     * An item with two photos fails here but would pass InspectionStrategy.
     */
    private static final int MIN_PHOTOS = 3;

    @Override
    public void onValidationCompleted(LineItemsReportPresenter presenter, List<LineItemInfo> items) {
        presenter.preInspectItems(items);
    }

    @Override
    public int getMinimumImagesNumber() {
        return MIN_PHOTOS;
    }
}
