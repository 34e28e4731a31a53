/*
 * Drives the unload screen's server calls through lineItemInteractor and hands results back to its
 * View on the main thread. Two list loads fetch RECEIVED items for the manifest, one for opening
 * the list and one for refreshing it, while preReceiveLineItem and verifyItem run the two scan
 * steps and report through onPreReceived and onLineItemVerified. Every stream is composed with
 * bindUntilDestroy, so results stop arriving once the view is destroyed.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.unload;

import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.error.OutdatedConnectionException;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.error.action.UILineItemErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.error.action.UISilentErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanLineItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import timber.log.Timber;

public class ScanUnloadLineItemPresenter extends BaseLineItemScanPresenter<ScanUnloadLineItemPresenter.View> {

    @Override
    public void openLineItemList() {
        // Passes false as the fourth argument where refreshItemList passes true; once the list is
        // delivered, a missing connection is reported as an OutdatedConnectionException saying the
        // data might be outdated.
        lineItemInteractor.getVerifiedLineItems(
                view.getManifestId(),
                getLineItemsIds(),
                Status.RECEIVED,
                false,
                view.getLineItemsStops())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(
                        lineItems -> {
                            onOpenLineItemList(lineItems);
                            if (!connectorManager.isConnected()) {
                                view.onError(new OutdatedConnectionException("No connection. Data might be outdated."));
                            }
                        },
                        new UIErrorStrategyAction(view.error())
                );
    }

    @Override
    public void refreshItemList(boolean showErrors) {
        lineItemInteractor.getVerifiedLineItems(
                view.getManifestId(),
                getLineItemsIds(),
                Status.RECEIVED,
                true,
                view.getLineItemsStops())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(
                        this::onOpenLineItemList,
                        new UISilentErrorStrategyAction(view.errorSilent(), showErrors)
                );
    }

    /**
     * Progress is shown from subscription until the stream ends either way. A null message, or
     * completion without a value, calls onPreReceived with a null message, which the view treats
     * as no dialog; errors go to the line-item error strategy tagged with this itemId and are
     * logged.
     */
    void preReceiveLineItem(String itemId) {
        lineItemInteractor.preReceiveLineItem(view.getManifestId(), itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> view.showProgress(true))
                .doAfterTerminate(() -> view.showProgress(false))
                .compose(view.bindUntilDestroy())
                .subscribe(
                        message -> view.onPreReceived(message != null ? message.getMessage() : null, itemId),
                        new UILineItemErrorStrategyAction(itemId, view.errorLineItem(), e -> Timber.e(e, "Cannot call preReceive for line item with id: %s", itemId)),
                        () -> view.onPreReceived(null, itemId)
                );
    }

    @Override
    public void verifyItem(String lineItemId, String location) {
        // lineItemId is the item scanned first and location is the location barcode, matching the
        // activity's verifyItem call. Progress and null handling work as in preReceiveLineItem.
        lineItemInteractor.receiveLineItem(view.getManifestId(), lineItemId, location)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> view.showProgress(true))
                .doAfterTerminate(() -> view.showProgress(false))
                .compose(view.bindUntilDestroy())
                .subscribe(
                        message -> view.onLineItemVerified(message != null ? message.getMessage() : null, lineItemId, location),
                        new UILineItemErrorStrategyAction(lineItemId, view.errorLineItem(), e -> Timber.e(e, "Cannot call preReceive for line item with id: %s", lineItemId)),
                        () -> view.onLineItemVerified(null, lineItemId, location)
                );
    }

    /**
     * Adds the unload callbacks to the shared scan view; the message argument of each may be null.
     */
    public interface View extends ScanLineItemView {
        List<LineItemWithVerification> getLineItems();

        void onPreReceived(String message, String itemId);

        void onLineItemVerified(String message, String lineItemId, String location);
    }
}
