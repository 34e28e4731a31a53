package com.selbenix.grasshopper.warehouse.ui.freight.return_to_vendor;

import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanLineItemView;

/**
 * Adds no behaviour of its own; the nested View type gives the activity a return-to-vendor view
 * contract.
 */
public class ReturnToVendorPresenter extends BaseLineItemScanPresenter<ReturnToVendorPresenter.View> {

    public interface View extends ScanLineItemView {
    }
}
