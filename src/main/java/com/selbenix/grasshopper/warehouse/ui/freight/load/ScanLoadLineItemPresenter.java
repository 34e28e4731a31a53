package com.selbenix.grasshopper.warehouse.ui.freight.load;

import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanLineItemView;

/**
 * Presenter for load scanning. It adds no behavior to the base scan presenter and only narrows the
 * view type to a load-specific interface.
 */
public class ScanLoadLineItemPresenter extends BaseLineItemScanPresenter<


        ScanLoadLineItemPresenter.View> {
    /**
     * An empty interface, so the load activity can serve as this presenter's view.
     */
    public interface View extends ScanLineItemView {
    }
}
