/*
 * Presenter for home-delivery verification. Entries are ordered with a descending comparator.
 * Loaded items follow the order of getLineItemsIds before the base presenter shows them. Orders
 * with OUT_FOR_DELIVERY status are reported to the base presenter as the excluded statuses.
 */
package com.selbenix.grasshopper.warehouse.ui.home_delivery.verify;

import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanLineItemView;
import com.selbenix.grasshopper.warehouse.ui.util.ManifestUtil;

import java.util.Collections;
import java.util.List;

public class HomeDeliveryVerifyPresenter extends BaseLineItemScanPresenter<HomeDeliveryVerifyPresenter.View> {

    public interface View extends ScanLineItemView {
    }

    @Override
    protected ManifestUtil.EntriesComparator onCreateEntryComparator() {
        return new ManifestUtil.EntriesComparator(ManifestUtil.SortOrder.DESC);
    }

    @Override
    public void onOpenLineItemList(List<LineItemWithVerification> lineItems) {
        if (lineItems != null && lineItems.size() > 1) {
            // Orders items by their position in getLineItemsIds(). An id missing from that list
            // gets index -1 and sorts first; items with equal indexes keep their order.
            List<String> itemsOrder = getLineItemsIds();
            // Example: with ids [A, B, C], the items C, X, A sort as X (-1), A (0), C (2).
            Collections.sort(lineItems, (o1, o2) -> {
                Integer idx1 = itemsOrder.indexOf(o1.item.getId());
                Integer idx2 = itemsOrder.indexOf(o2.item.getId());
                return Integer.compare(idx1, idx2);
            });
        }
        super.onOpenLineItemList(lineItems);
    }

    @Override
    protected Status[] getExcludedOrderStatuses() {
        // A new array is returned on each call, so callers can't change a shared copy.
        return new Status[]{
                Status.OUT_FOR_DELIVERY};
    }

}
