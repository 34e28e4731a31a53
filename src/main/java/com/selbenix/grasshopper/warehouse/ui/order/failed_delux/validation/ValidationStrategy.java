/*
 * Sets the contract for each validation variant: batch and single-item checks that return an error
 * message, a photo minimum, and a completion hook that passes items to a presenter. It also
 * supplies the shared step that refreshes item data from observables, plus two optional capability
 * interfaces for image and description checks.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux.validation;

import android.content.Context;
import android.text.TextUtils;

import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.FailedDeluxObservable;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemsReportPresenter;

import java.util.List;

public abstract class ValidationStrategy {

    public abstract String validateItems(List<LineItemInfo> items, List<FailedDeluxObservable> deluxObservables, Context context);

    public abstract String validateSingleItem(LineItemInfo item, Context context);

    public abstract void onValidationCompleted(LineItemsReportPresenter presenter, List<LineItemInfo> items);

    public abstract int getMinimumImagesNumber();

    /**
     * Replaces each item in place with the item info of the observable whose id matches it; items
     * without a match stay unchanged. The items list must support set, and TextUtils.equals treats
     * two null ids as equal.
     */
    protected void syncItemsData(List<LineItemInfo> items, List<FailedDeluxObservable> observables) {
        for (int i = 0; i < items.size(); i++) {
            LineItemInfo dataItem = items.get(i);

            for (FailedDeluxObservable obs : observables) {
                LineItemInfo listenerData = obs.getItemInfo();

                if (TextUtils.equals(dataItem.getItemId(), listenerData.getItemId())) {
                    items.set(i, listenerData);
                    // Stopping at the first hit means the earliest observable wins when several
                    // share an id.
                    break;
                }
            }
        }
    }

    protected interface ImageValidation {
        String validateItemsImages(List<LineItemInfo> items, Context context);

        boolean areItemImagesValid(LineItemInfo item);
    }

    protected interface DescriptionValidation {
        boolean isItemDescriptionValid(LineItemInfo item);

        String validateItemsDescription(List<LineItemInfo> items, Context context);
    }
}
