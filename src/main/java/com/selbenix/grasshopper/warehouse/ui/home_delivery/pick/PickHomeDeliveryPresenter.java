/*
 * Prepares the line items for the home-delivery pick screen and hands them to the base pick
 * presenter. openLineItemList queries the line items with the view's manifest id, verified ids and
 * stops, and passes DROP_OFF to the exclude-by-entry-type lookup. onOpenLineItemList then orders
 * the items by stop number, highest first. Entries are ordered with a descending comparator.
 */
package com.selbenix.grasshopper.warehouse.ui.home_delivery.pick;

import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.error.OutdatedConnectionException;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.freight.pick.BaseScanPickLineItemPresenter;
import com.selbenix.grasshopper.warehouse.ui.util.ManifestUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;

public class PickHomeDeliveryPresenter extends BaseScanPickLineItemPresenter<PickHomeDeliveryPresenter.View> {

    public interface View extends BaseScanPickLineItemPresenter.PickScanLineItemView {
    }

    @Override
    protected ManifestUtil.EntriesComparator onCreateEntryComparator() {
        return new ManifestUtil.EntriesComparator(ManifestUtil.SortOrder.DESC);
    }

    @Override
    public void openLineItemList() {

        // Results are observed on the main thread and bound until the view is destroyed, so the
        // callback never reaches a destroyed view. Load errors go to UIErrorStrategyAction.
        lineItemInteractor.getLineItemsExcludeByEntryType(view.getManifestId(), false, view.getVerifiedItemIds(), view.getLineItemsStops(), Entry.Type.DROP_OFF).observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy()).subscribe(lineItems -> {
                    onOpenLineItemList(lineItems);
                    // The connection is checked only after the list is shown, so the user still
                    // sees the loaded items before the outdated-data error appears.
                    if (!connectorManager.isConnected()) {
                        view.onError(new OutdatedConnectionException("No connection. Data might be outdated."));
                    }
                }, new UIErrorStrategyAction(view.error())
        );
    }

    @Override
    public void onOpenLineItemList(List<LineItemWithVerification> lineItems) {
        // A null list or a single item skips sorting but still reaches super.
        if (lineItems != null && lineItems.size() > 1) {
            // Items are sorted by descending stop number, and items with no stop go last. For
            // example, stops 2, null and 5 sort as 5, 2, null.
            Collections.sort(lineItems, (o1, o2) -> {
                if (o1.getStopNumber() == null && o2.getStopNumber() == null) {
                    return 0;
                }
                if (o1.getStopNumber() == null && o2.getStopNumber() != null) {
                    return 1;
                }
                if (o1.getStopNumber() != null && o2.getStopNumber() == null) {
                    return -1;
                }
                return o2.getStopNumber().compareTo(o1.getStopNumber());
            });
        }
        super.onOpenLineItemList(lineItems);
    }


}
