/*
 * Presenter for the line haul pick screen. It loads the manifest's line items limited to the
 * CONSOLIDATED and CONSOLIDATED_PENDING_RETURN statuses and, on refresh, reloads the manifest's
 * entries first. It sorts each received list by stop number before the base presenter handles it.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.pick;

import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.error.OutdatedConnectionException;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.error.action.UISilentErrorStrategyAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;

public class PickLineHaulPresenter extends BaseScanPickLineItemPresenter<PickLineHaulPresenter.View> {

    @Override
    public void openLineItemList() {

        // Initial load, with false as the third argument where refreshItemList passes true.
        // Failures go to the standard error handler.
        lineItemInteractor.getManifestLineItemsUncheck(
                getView().getManifestId(), getLineItemsIds(), false,
                getView().getVerifiedItemIds(), getView().getLineItemsStops(),
                new Status[]{Status.CONSOLIDATED, Status.CONSOLIDATED_PENDING_RETURN}
        ).observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindUntilDestroy())
                .subscribe(
                        lineItems -> {
                            // The list is shown first, and only then is an outdated-data error
                            // raised when offline, so the user keeps the possibly stale items on
                            // screen.
                            onOpenLineItemList(lineItems);
                            if (!connectorManager.isConnected()) {
                                getView().onError(new OutdatedConnectionException("No connection. Data might be outdated."));
                            }
                        }, new UIErrorStrategyAction(getView().error())
                );
    }

    @Override
    public void refreshItemList(boolean showToast) {

        // Updates the view's entries only when a manifest arrives. The line items are loaded only
        // after the manifest. Errors are reported silently, with a toast controlled by showToast.
        manifestInteractor.getManifestById(getView().getManifestId())
                .doOnEvent((manifest, throwable) -> {
                    if (manifest != null) {
                        getView().setEntries(manifest.getEntries());
                    }
                })
                .flatMapObservable(manifest -> lineItemInteractor.getManifestLineItemsUncheck(
                        getView().getManifestId(), getLineItemsIds(), true,
                        getView().getVerifiedItemIds(), getView().getLineItemsStops(),
                        new Status[]{Status.CONSOLIDATED, Status.CONSOLIDATED_PENDING_RETURN})
                )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindUntilDestroy())
                .subscribe(
                        this::onOpenLineItemList,
                        new UISilentErrorStrategyAction(getView().errorSilent(), showToast)
                );
    }

    // Orders items by stop number, items without a stop first.
    @Override
    public void onOpenLineItemList(List<LineItemWithVerification> lineItems) {

        // Empty and single-item lists skip sorting. Larger lists are sorted in place, so the
        // caller's list itself is reordered before the base presenter sees it.
        if (lineItems != null && lineItems.size() > 1) {
            Collections.sort(lineItems, (lineItem1, lineItem2) -> {

                if (lineItem1.getStopNumber() == null && lineItem2.getStopNumber() == null) {
                    return 0;
                }

                if (lineItem1.getStopNumber() == null && lineItem2.getStopNumber() != null) {
                    return -1;
                }

                if (lineItem1.getStopNumber() != null && lineItem2.getStopNumber() == null) {
                    return 1;
                }

                // Two non-null stops compare in natural order. For example, stops [3, null, 1] end
                // up as [null, 1, 3].
                return lineItem1.getStopNumber().compareTo(lineItem2.getStopNumber());
            });
        }
        super.onOpenLineItemList(lineItems);
    }

    /**
     * Adds nothing to PickScanLineItemView.
     */
    public interface View extends BaseScanPickLineItemPresenter.PickScanLineItemView {
    }
}
