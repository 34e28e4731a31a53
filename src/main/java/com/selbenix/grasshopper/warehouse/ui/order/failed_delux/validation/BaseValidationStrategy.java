/*
 * Checks line items against a minimum photo count and turns failures into one message string,
 * which is empty when every item passes. Subclasses choose the minimum through
 * getMinimumImagesNumber. validateItems first refreshes the items from the observables' latest
 * data and then runs the image check.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux.validation;

import android.content.Context;
import android.text.TextUtils;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.FailedDeluxObservable;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseValidationStrategy extends ValidationStrategy implements ValidationStrategy.ImageValidation {

    @Override
    public String validateItems(List<LineItemInfo> items, List<FailedDeluxObservable> deluxObservables, Context context) {
        syncItemsData(items, deluxObservables);

        return validateItemsImages(items, context);
    }

    @Override
    public String validateItemsImages(List<LineItemInfo> items, Context context) {
        // Collects the id of each failing item; with a minimum of 3, item A with 2 photos and item
        // C with null images both fail and give the argument "A, C".
        List<String> errorItems = new ArrayList<>();

        for (LineItemInfo item : items) {
            if (!areItemImagesValid(item)) {
                errorItems.add(item.getItemId());
            }
        }

        // An empty string rather than null signals success, so callers can combine results by
        // testing isEmpty.
        if (errorItems.isEmpty()) {
            return "";
        }

        return context.getString(R.string.images_in, TextUtils.join(", ", errorItems));
    }

    @Override
    public boolean areItemImagesValid(LineItemInfo item) {
        // A null image list fails exactly like a list that is too short.
        return item.getImages() != null && item.getImages().size() >= getMinimumImagesNumber();
    }

    @Override
    public String validateSingleItem(LineItemInfo item, Context context) {
        if (areItemImagesValid(item)) {
            return "";
        }

        return context.getString(R.string.load_at_least_n_photos, getMinimumImagesNumber());
    }
}
