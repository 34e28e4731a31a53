/*
 * Serves the relocation screen. relocate sends each scanned id to the inherited lineItemInteractor
 * for one location and hands the view a single list of (id, error message) pairs. loadLineItem
 * gives the view an item at once, from the cache or as a placeholder holding only the id. It then
 * fetches the item's order and delivers the full item. All line items of each fetched order are
 * cached, so a later scan of an item from the same order shows full data at once.
 */
package com.selbenix.grasshopper.warehouse.ui.order.relocate;

import android.text.TextUtils;
import android.util.Pair;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.exception.NetworkException;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorStrategyFactory;
import com.selbenix.grasshopper.warehouse.ui.error.LineItemException;
import com.selbenix.grasshopper.warehouse.ui.error.action.UIErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.error.action.UISilentErrorStrategyAction;
import com.selbenix.grasshopper.warehouse.ui.error.common.ErrorStrategy;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanLineItemView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RelocateLineItemPresenter extends BaseLineItemScanPresenter<RelocateLineItemPresenter.View> {

    @Inject
    OrderInteractor orderInteractor;

    /**
     * Line items from fetched orders, searched linearly by id; the first copy of an id stays, and
     * the shown code never clears the list.
     */
    private final List<LineItem> cachedLineItems = new ArrayList<>();

    /**
     * Both overrides do nothing on this screen.
     */
    @Override
    public void refreshItemList(boolean showError) {

    }

    @Override
    public void openLineItemList() {

    }

    void relocate(List<String> itemIds, String locationName) {
        // The synchronized copy tracks ids not yet settled; the lambdas in relocateInternal remove
        // from it as each relocation finishes or fails. toList gathers every pair so the view gets
        // one callback, and a failure that is not per item goes to UIErrorStrategyAction instead.
        relocateInternal(itemIds, locationName, Collections.synchronizedList(new ArrayList<>(itemIds)))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showProgress(true, R.string.relocating))
                .doAfterTerminate(() -> getView().showProgress(false))
                .compose(getView().bindUntilDestroy())
                .subscribe((List<Pair<String, String>> result) -> getView().onRelocateResult(result, locationName),
                        new UIErrorStrategyAction(getView().error()));
    }

    // An HTTP failure for one item is reported as its result and the remaining items are still relocated
    private Observable<Pair<String, String>> relocateInternal(List<String> itemIds, String locationName, List<String> remainingItemIds) {
        // flatMap starts each id's relocation without waiting for the one before, so pairs come in
        // the order relocations finish, not in list order.
        return Observable.fromIterable(itemIds)
                .flatMap(id -> lineItemInteractor.relocate(id, locationName)
                        .andThen(Observable.just(id)))
                .map((String id) -> {
                    // A settled id leaves the remaining list, so a later restart will not send it
                    // again.
                    remainingItemIds.remove(id);
                    return new Pair<String, String>(id, null);
                })
                .onErrorResumeNext((Throwable throwable) -> {
                    if (throwable instanceof LineItemException) {
                        final LineItemException lineItemException = (LineItemException) throwable;
                        final String itemId = lineItemException.getItemId();
                        // The failed id is removed before the restart, so it is not retried.
                        remainingItemIds.remove(itemId);

                        final Throwable cause = lineItemException.getCause();
                        if (cause instanceof NetworkException && ((NetworkException) cause).getKind() == NetworkException.Kind.HTTP) {
                            final ErrorStrategy errorStrategy = ErrorStrategyFactory.from(cause);
                            // The strategy handles the cause, then its message is used as this
                            // item's error text.
                            errorStrategy.handleThrowable(cause);
                            // Iterates over a copy while the shared list keeps shrinking;
                            // iterating the list itself while removing from it would break the
                            // iteration.
                            return Observable.concat(Observable.just(new Pair<>(itemId, errorStrategy.getMessage())),
                                    relocateInternal(new ArrayList<>(remainingItemIds), locationName, remainingItemIds));
                        } else {
                            // Any other failure ends the whole relocation; pairs gathered so far
                            // are lost because toList emits nothing on error.
                            return Observable.error(throwable);
                        }
                    } else {
                        return Observable.error(throwable);
                    }
                });
    }

    public void loadLineItem(String itemId) {
        LineItem cachedItem = findCachedLineItem(itemId);
        if (cachedItem != null) {
            getView().onLineItemLoaded(cachedItem);
        } else {
            // Without a cache hit the view gets a placeholder carrying only the id, until the
            // order arrives.
            LineItem item = new LineItem();
            item.setId(itemId);
            getView().onLineItemLoaded(item);
        }

        // singleElement delivers the one item with a matching id; no match completes without a
        // callback, and errors are reported silently.
        orderInteractor.getOrderByLineItemId(itemId)
                .flatMapObservable((Order order) -> {
                    cacheLineItems(order.getLineItems());
                    return Observable.fromIterable(order.getLineItems());
                })
                .filter(lineItem -> TextUtils.equals(lineItem.getId(), itemId))
                .singleElement()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindUntilDestroy())
                .subscribe((LineItem item) -> getView().onLineItemLoaded(item),
                        new UISilentErrorStrategyAction(getView().errorSilent(), false));

    }

    /**
     * Only ids not yet cached are added, so newer data for an id already cached does not replace
     * it.
     */
    private void cacheLineItems(List<LineItem> lineItems) {
        for (LineItem item : lineItems) {
            if (findCachedLineItem(item.getId()) == null) {
                cachedLineItems.add(item);
            }
        }
    }

    private LineItem findCachedLineItem(String itemId) {
        for (LineItem item : cachedLineItems) {
            if (TextUtils.equals(item.getId(), itemId)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Callbacks the activity implements: item updates, the relocation result list and the current
     * line items.
     */
    public interface View extends ScanLineItemView {
        void onLineItemLoaded(LineItem lineItem);

        void onRelocateResult(List<Pair<String, String>> result, String locationName);

        List<LineItemWithVerification> getLineItems();
    }
}
