/*
 * Validation that needs at least one photo per item and no description; every check is inherited
 * from BaseValidationStrategy. A passed validation forwards the items to the presenter's
 * completeInspection.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux.validation;

import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemsReportPresenter;

import java.util.List;

public class InspectionStrategy extends BaseValidationStrategy {

    /**
     * Lowest minimum of the strategies; an item with zero or null images still fails.
     */
    private static final int MIN_PHOTOS = 1;

    @Override
    public void onValidationCompleted(LineItemsReportPresenter presenter, List<LineItemInfo> items) {
        presenter.completeInspection(items);
    }

    @Override
    public int getMinimumImagesNumber() {
        return MIN_PHOTOS;
    }
}
