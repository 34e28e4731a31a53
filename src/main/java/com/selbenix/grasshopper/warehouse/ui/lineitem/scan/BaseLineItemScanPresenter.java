/*
 * Nucleus presenter that loads and verifies the line items of the scan screen. Attaching a view
 * loads the manifest by id and builds the ordered item ids. It then fetches the line items,
 * leaving out the statuses the subclass excludes, and hands them to the view. refreshItemList
 * repeats the fetch after updating the manifest's entries, and verifyItem submits one scanned
 * code. Every stream delivers on the main thread and stops when the view is destroyed.
 * hasItemsLoaded is kept across process recreation through onSave and onCreate.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.scan;

import android.os.Bundle;

import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.error.OutdatedConnectionException;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.error.action.UILineItemErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.error.action.UISilentErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.util.ManifestUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

import timber.log.Timber;

public abstract class BaseLineItemScanPresenter<T extends ScanLineItemView>
        extends Presenter<T> {

    private static final String STATE_HAS_ITEMS_LOADED = "has_items_loaded";

    @Inject
    protected LineItemInteractor lineItemInteractor;

    @Inject
    protected ManifestInteractor manifestInteractor;

    @Inject
    protected ConnectorManager connectorManager;

    /**
     * Kept so the subscription lambdas can reach whichever view is attached; onTakeView sets it.
     */
    protected T view;

    private boolean hasItemsLoaded;
    /**
     * Null until the first manifest load; it is not saved, so it is rebuilt each time a view is
     * attached.
     */
    private ArrayList<String> lineItemsIds;

    @Override
    protected void onTakeView(T view) {
        super.onTakeView(view);
        this.view = view;
        loadManifest();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        if (savedState != null) {
            hasItemsLoaded = savedState.getBoolean(STATE_HAS_ITEMS_LOADED);
        }
    }

    public final boolean hasItemsLoaded() {
        return hasItemsLoaded;
    }

    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);

        state.putBoolean(STATE_HAS_ITEMS_LOADED, hasItemsLoaded);
    }

    protected final List<String> getLineItemsIds() {
        return lineItemsIds;
    }

    private void loadManifest() {
        manifestInteractor.getManifestById(view.getManifestId())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(manifest -> {
                    view.setManifest(manifest);

                    // The ids are rebuilt only from a non-null manifest; otherwise the previous
                    // value, null at first, is passed to the line-item query.
                    if (view.getManifest() != null) {
                        lineItemsIds = ManifestUtil.getLineItemsIds(view.getManifest(),
                                view.getEntryType(), onCreateEntryComparator());
                    }

                    openLineItemList();
                }, new UIErrorStrategyAction(view.error()));
    }

    public void openLineItemList() {
        // The verified ids and stop map come from the view at call time. After a successful load,
        // a missing connection is reported through view.onError, but the items are still shown.
        lineItemInteractor.getLineItemsExclude(view.getManifestId(), getLineItemsIds(), false, view.getVerifiedItemIds(),
                view.getLineItemsStops(), getExcludedOrderStatuses())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(lineItemWithVerifications -> {
                            onOpenLineItemList(lineItemWithVerifications);

                            if (!connectorManager.isConnected()) {
                                view.onError(new OutdatedConnectionException("No connection. Data might be outdated."));
                            }
                        }, new UIErrorStrategyAction(view.error())
                );
    }

    public void onOpenLineItemList(List<LineItemWithVerification> lineItemWithVerifications) {
        hasItemsLoaded = true;
        view.onOpenLineItemList(lineItemWithVerifications);
    }

    public void refreshItemList(boolean displayErrors) {
        // The manifest's entries are updated before the line items are fetched. Errors go to the
        // silent strategy, which receives displayErrors, so failed background refreshes can stay
        // quiet.
        manifestInteractor.getManifestById(view.getManifestId())
                .doOnSuccess(manifest -> view.setEntries(manifest.getEntries()))
                .flatMapObservable(manifest -> lineItemInteractor.getLineItemsExclude(view.getManifestId(), getLineItemsIds(), true, view.getVerifiedItemIds(),
                        view.getLineItemsStops(), getExcludedOrderStatuses()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(
                        lineItemWithVerifications -> onOpenLineItemList(lineItemWithVerifications),
                        new UISilentErrorStrategyAction(view.errorSilent(), displayErrors));
    }

    /**
     * The progress dialog opens on subscribe and closes after success or error. On success the
     * view gets onLineItemVerified. On failure the item id, the view's item error handler and a
     * logging callback go to UILineItemErrorStrategyAction.
     */
    public void verifyItem(final String itemId, String code) {
        lineItemInteractor.addLineItemVerification(view.getManifestId(), itemId, view.getActionType(), code)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> view.showProgress(true))
                .doAfterTerminate(() -> view.showProgress(false))
                .compose(view.bindUntilDestroy())
                .subscribe(() -> view.onLineItemVerified(itemId, code)
                        , new UILineItemErrorStrategyAction(itemId, view.errorLineItem(), error -> Timber.e(error, "Cannot verifyItem line item with id: %s", itemId))
                );
    }

    /**
     * Subclasses override this to order the entries; the default is null.
     */
    protected ManifestUtil.EntriesComparator onCreateEntryComparator() {
        return null;
    }

    /**
     * Subclasses override this to drop orders in these statuses from the list; the default is
     * null.
     */
    protected Status[] getExcludedOrderStatuses() {
        return null;
    }
}
