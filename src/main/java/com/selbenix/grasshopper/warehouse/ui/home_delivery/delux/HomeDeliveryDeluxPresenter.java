package com.selbenix.grasshopper.warehouse.ui.home_delivery.delux;

import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanLineItemView;
import com.selbenix.grasshopper.warehouse.ui.util.ManifestUtil;

import java.util.Collections;
import java.util.List;

public class HomeDeliveryDeluxPresenter extends BaseLineItemScanPresenter<HomeDeliveryDeluxPresenter.View> {

    @Override
    protected Status[] getExcludedOrderStatuses() {
        // Orders in these statuses are left out of this screen's items.
        return new Status[]{Status.PENDING_CARRIER_PICKUP, Status.PENDING_RETURN, Status.OUT_FOR_DELIVERY};
    }

    @Override
    protected ManifestUtil.EntriesComparator onCreateEntryComparator() {
        // Entries are sorted in descending order.
        return new ManifestUtil.EntriesComparator(ManifestUtil.SortOrder.DESC);
    }

    @Override
    public void onOpenLineItemList(List<LineItemWithVerification> items) {
        // Lists of zero or one item are passed on unsorted.
        if (items != null && items.size() > 1) {
            final List lineItemsIds = getLineItemsIds();

            // Items follow the order of getLineItemsIds(). For example, ids [7, 3, 9] give items
            // 7, 3, 9. An id missing from that list has index -1, so its item sorts first; items
            // with equal indexes keep their order.
            Collections.sort(items, (lineItem1, lineItem2) -> Integer.compare(lineItemsIds.indexOf(lineItem1.item.getId()), lineItemsIds.indexOf(lineItem2.item.getId())));
        }
        super.onOpenLineItemList(items);
    }

    public interface View extends ScanLineItemView {

    }
}
