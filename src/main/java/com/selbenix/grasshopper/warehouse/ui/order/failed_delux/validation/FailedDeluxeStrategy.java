/*
 * Requires every line item to have a non-empty description and at least five photos. Both the
 * batch check and the single-item check report description problems before image problems. Once
 * validation passes, the items go to the presenter's failedDelux.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux.validation;

import android.content.Context;
import android.text.TextUtils;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.FailedDeluxObservable;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemsReportPresenter;

import java.util.ArrayList;
import java.util.List;

public final class FailedDeluxeStrategy extends BaseValidationStrategy implements ValidationStrategy.DescriptionValidation {

    /**
     * Stricter than the minimums of 1 and 3 used by the inspection strategies.
     */
    private static final int MIN_PHOTOS = 5;

    @Override
    public String validateItems(List<LineItemInfo> items, List<FailedDeluxObservable> deluxObservables, Context context) {
        // This override replaces the base validateItems, so it repeats the sync itself; without it
        // the checks would run on stale item data.
        syncItemsData(items, deluxObservables);

        StringBuilder sb = new StringBuilder();

        // If A lacks a description and B lacks photos, the result is the description message
        // naming A, then the joining word, then the images message naming B.
        sb.append(validateItemsDescription(items, context));

        // The joining word is only added between description text and image text.
        String imagesError = validateItemsImages(items, context);
        if (sb.length() > 0 && !imagesError.isEmpty()) {
            sb.append(" " + context.getString(R.string.and) + " ");
        }

        // When only one of the two checks fails, its message is returned alone with no joining
        // word.
        sb.append(imagesError);

        return sb.toString();
    }

    @Override
    public String validateSingleItem(LineItemInfo item, Context context) {
        StringBuilder error = new StringBuilder();

        if (!isItemDescriptionValid(item)) {
            error.append(context.getString(R.string.your_description_is_empty));
        }

        if (!areItemImagesValid(item)) {
            if (error.length() > 0) {
                // A space separates the messages only when a description message came first.
                error.append(' ');
            }

            error.append(context.getString(R.string.load_at_least_n_photos, getMinimumImagesNumber()));
        }

        return error.toString();
    }

    @Override
    public void onValidationCompleted(LineItemsReportPresenter presenter, List<LineItemInfo> items) {
        presenter.failedDelux(items);
    }

    @Override
    public boolean isItemDescriptionValid(LineItemInfo item) {
        // TextUtils.isEmpty treats null and zero-length text as empty, so a missing description
        // fails while whitespace-only text passes.
        return !TextUtils.isEmpty(item.getDescription());
    }

    @Override
    public String validateItemsDescription(List<LineItemInfo> items, Context context) {
        // Mirrors the image check: failing ids are comma-joined into one message, and an empty
        // string means no problems.
        List<String> errorItems = new ArrayList<>();

        for (LineItemInfo item : items) {
            if (!isItemDescriptionValid(item)) {
                errorItems.add(item.getItemId());
            }
        }

        if (errorItems.isEmpty()) {
            return "";
        }

        return context.getString(R.string.description_in, TextUtils.join(", ", errorItems));
    }

    @Override
    public int getMinimumImagesNumber() {
        return MIN_PHOTOS;
    }
}
