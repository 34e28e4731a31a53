/*
 * Builds lists of line items wrapped with a verification state for one manifest, and forwards
 * receive, relocate, status and image calls to the repositories. The repository-based list methods
 * all start from the private getLineItemsExclude, which wraps each item with state NONE and its
 * stop number from the given map. The public methods then raise chosen items to VERIFIED by an
 * exclude list, a status list or one expected status. getLineItemsExcludeByEntryType instead reads
 * the manifest and fetches each referenced order through OrderInteractor. The image methods upload
 * every usable path of an item before emitting that item.
 */
package com.selbenix.grasshopper.warehouse.service;

import android.text.TextUtils;

import com.selbenix.grasshopper.warehouse.data.LineItemRepository;
import com.selbenix.grasshopper.warehouse.data.ManifestRepository;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.data.model.ReceiveMessage;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Content;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.error.LineItemException;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LineItemInteractor {

    /**
     * Supplies the manifest line item lists and takes verification, receive, status, relocation
     * and image upload calls.
     */
    private final LineItemRepository lineItemRepository;
    private final ManifestRepository manifestRepository;
    private final OrderInteractor orderInteractor;

    @Inject
    LineItemInteractor(LineItemRepository lineItemRepository, ManifestRepository manifestRepository, OrderInteractor orderInteractor) {
        this.lineItemRepository = lineItemRepository;
        this.manifestRepository = manifestRepository;
        this.orderInteractor = orderInteractor;
    }

    public Completable addLineItemVerification(String manifestId, String itemId, Entry.ActionType type, String actionNote) {
        return lineItemRepository.addLineItemVerification(manifestId, itemId, type, actionNote);
    }

    public Maybe<ReceiveMessage> preReceiveLineItem(String manifestId, String itemId){
        return lineItemRepository.preReceiveLineItem(manifestId,itemId);
    }

    /**
     * Calls the private overload without the exclude list, then marks every item whose id is in
     * exclude as VERIFIED, changing the wrappers in place and emitting the same list. A null
     * exclude leaves every item NONE; the statuses go to the repository unchanged.
     */
    public Observable<List<LineItemWithVerification>> getLineItemsExclude(String manifestId, List<String> checkers,
                                                                          boolean reversed, List<String> exclude, Map<String, Integer> entryLineItemStopNumberMap, Status... statuses) {
        return getLineItemsExclude(manifestId, checkers,reversed, entryLineItemStopNumberMap, statuses)
                .map(lineItems -> {
                    for (LineItemWithVerification li : lineItems) {
                        if (exclude != null && exclude.contains(li.getItem().getId()))
                            li.setVerificationState(LineItemWithVerification.VerificationState.VERIFIED);
                    }
                    return lineItems;
                });
    }

    // Marks the item verified when its status is none of the given statuses
    private static LineItemWithVerification checkStatus(LineItemWithVerification li, Status[] statuses) {
        // The status test can only raise NONE to VERIFIED, never undo it. With statuses {A, B}, an
        // item in status C becomes VERIFIED and one in A keeps its state; an empty array marks
        // every item VERIFIED, and statuses must not be null because the loop iterates it.
        if(li.getVerificationState() == LineItemWithVerification.VerificationState.VERIFIED) {
            return li;
        } else{
            boolean hasListedStatus = false;

            for (Status status : statuses) {
                if (status == li.getItem().getStatus()) {
                    hasListedStatus = true;
                    break;
                }
            }
            if(!hasListedStatus)
                li.setVerificationState(LineItemWithVerification.VerificationState.VERIFIED);
            return li;
        }
    }

    /**
     * Builds items from the orders referenced by manifest entries of one type, not from the line
     * item repository. Entries with null content are skipped. distinct applies per entry, so an
     * order named twice in one entry is fetched once. An order named in two entries is fetched
     * twice and its items appear twice. forceRefresh affects only the manifest lookup; orders are
     * always fetched with forcedUpdate false. flatMap merges, so the list need not follow entry order.
     */
    public Single<List<LineItemWithVerification>> getLineItemsExcludeByEntryType(String manifestId,
                                                                                 boolean forceRefresh,
                                                                                 List<String> exclude,
                                                                                 Map<String, Integer> entryLineItemStopNumberMap, Entry.Type entryType) {
        // forceRefresh reaches only this manifest lookup; an error from it or from any order fetch
        // fails the whole Single.
        return manifestRepository.manifestById(manifestId, forceRefresh)
                .map(Manifest::getEntries)
                .flatMapObservable(entries -> Observable.fromIterable(entries)
                .filter(entry -> entry.getType() == entryType)
                .filter(entry -> entry.getContent() != null)
                .flatMap(entry -> Observable.fromIterable(entry.getContent())
                        .map(Content::getOrderId)
                        .distinct()
                        .flatMap(orderId -> orderInteractor.getOrderById(orderId, false)
                                .flatMapObservable(order -> Observable.fromIterable(order.getLineItems()))))
                .map(lineItem -> {
                    // The map is read with get, so it must not be null; an item id missing from it
                    // passes null to setStopNumber.
                    LineItemWithVerification li = new LineItemWithVerification();
                    li.setItem(lineItem);
                    li.setStopNumber(entryLineItemStopNumberMap.get(lineItem.getId()));
                    li.setVerificationState((exclude != null && exclude.contains(lineItem.getId()))
                            ? LineItemWithVerification.VerificationState.VERIFIED
                            : LineItemWithVerification.VerificationState.NONE);
                    return li;
                }))
                .toList();

    }

    /**
     * Wraps each repository item, in the order the repository emits them, with state NONE and the
     * stop number looked up by item id; a new list sized to the input is built on every emission.
     */
    private Observable<List<LineItemWithVerification>> getLineItemsExclude(String manifestId, List<String> checkers, boolean reversed,
                                                                          Map<String, Integer> entryLineItemStopNumberMap, Status... statuses) {
        return lineItemRepository.getManifestLineItemsExcludeByStatuses(manifestId, checkers, reversed, statuses)
                .map(lineItems -> {
                    final List<LineItemWithVerification> itemsWithVerification = new ArrayList<>(lineItems.size());
                    for (LineItem lineItem : lineItems) {
                        LineItemWithVerification li = new LineItemWithVerification();
                        li.setItem(lineItem);
                        li.setStopNumber(entryLineItemStopNumberMap.get(lineItem.getId()));
                        li.setVerificationState(LineItemWithVerification.VerificationState.NONE);
                        itemsWithVerification.add(li);
                    }
                    return itemsWithVerification;
                });
    }

    /**
     * Calls the public overload with no statuses, so the repository gets an empty status array and
     * statuses serve only the local check. Ids in exclude become VERIFIED first, then checkStatus
     * marks the rest. With statuses {A}, an item in status B ends VERIFIED even if not excluded,
     * while an item in A stays NONE unless its id is in exclude.
     */
    public Observable<List<LineItemWithVerification>> getManifestLineItemsUncheck(String manifestId, List<String> checkers,
                                                                                  boolean reversed, List<String> exclude,
                                                                                  Map<String, Integer> entryLineItemStopNumberMap,
                                                                                  final Status[] statuses) {
        return getLineItemsExclude(manifestId, checkers, reversed, exclude, entryLineItemStopNumberMap)
                .map(lineItems -> {
                    for (LineItemWithVerification li : lineItems) {
                        checkStatus(li, statuses);

                    }
                    return lineItems;
                });
    }

    /**
     * Passes no statuses to the repository. Items whose status is the same reference as
     * expectedStatus become VERIFIED and the others stay NONE; a null expectedStatus marks items
     * whose status is null.
     */
    public Observable<List<LineItemWithVerification>> getVerifiedLineItems(String manifestId, List<String> checkers,
                                                                           Status expectedStatus, boolean reversed, Map<String, Integer> entryLineItemStopNumberMap) {
        return getLineItemsExclude(manifestId, checkers, reversed, entryLineItemStopNumberMap)
                .map(lineItems -> {
                    for (LineItemWithVerification li : lineItems) {
                        if (expectedStatus == li.getItem().getStatus()) {
                            li.setVerificationState(LineItemWithVerification.VerificationState.VERIFIED);
                        }
                    }
                    return lineItems;
                });
    }

    public Maybe<ReceiveMessage> receiveLineItem(String manifestId, String itemId, String location) {
        return lineItemRepository.receive(manifestId,itemId,location);
    }

    public Single<Order> changeLineItemStatus(String lineItemId, Status status){
        return lineItemRepository.changeLineItemStatus(lineItemId,status);
    }

    public Completable relocate(String lineItemId, String location) {
        // Any repository error is replaced by a LineItemException built from lineItemId and the
        // original throwable, so the caller learns which item failed.
        return lineItemRepository.relocate(lineItemId, location)
                .onErrorResumeNext(throwable -> Completable.error(new LineItemException(lineItemId, throwable)));
    }

    public Completable preInspect(List<LineItemInfo> items) {
        // Each item's images are uploaded before onPreInspectionFinished is called for that item.
        // flatMap does not wait for one item before starting the next, so items may finish out of
        // list order; the first error fails the Completable, and an empty list completes at once.
        return Observable.fromIterable(items)
                .flatMap(lineItemInfo -> loadLineItemImages(lineItemInfo, ImageType.PRE_INSPECTION))
                .flatMapCompletable(lineItemInfo -> lineItemRepository.onPreInspectionFinished(lineItemInfo.getItemId()));
    }

    /**
     * Uploads each item's images as inspection images; the first error fails the whole Completable.
     */
    public Completable inspect(List<LineItemInfo> items) {
        // Unlike preInspect, nothing is reported to the repository once an item's uploads finish.
        return Observable.fromIterable(items)
                .flatMap(lineItemInfo -> loadLineItemImages(lineItemInfo, ImageType.INSPECTION))
                .ignoreElements();
    }

    private Observable<LineItemInfo> loadLineItemImages(LineItemInfo lineItemInfo, ImageType type) {
        // Emits lineItemInfo once, after every non-empty path from getImages has been uploaded;
        // toList waits for all uploads, so an item with no usable paths is still emitted.
        // getImages must not return null. Paths are not checked for existence here, and uploads
        // are merged with flatMap rather than run one at a time; any upload error drops the
        // emission and fails the stream.
        return Observable.just(lineItemInfo)
                .map(LineItemInfo::getImages)
                .flatMapIterable(images -> images)
                .filter(image -> !TextUtils.isEmpty(image))
                .map(File::new)
                .flatMap(file -> lineItemRepository.uploadLineItemImage(lineItemInfo.getItemId(), lineItemInfo.getDescription(), type, file))
                .toList()
                .flatMapObservable(uploads -> Observable.just(lineItemInfo));
    }

}
