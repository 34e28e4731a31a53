package com.selbenix.grasshopper.warehouse.data;

import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.data.model.ReceiveMessage;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Line item data access, backed by the API and a local database cache.
 */
public interface LineItemRepository {
    Completable addLineItemVerification(String manifestId, String itemId, Entry.ActionType type, String note);

    /**
     * Completes empty when the server sends no message.
     */
    Maybe<ReceiveMessage> preReceiveLineItem(String manifestId, String itemId);

    /**
     * Items of the manifest whose status is none of statuses, in the order of lineItemIds and only
     * those named there. forcedUpdate selects the API even when no connection is reported.
     */
    Observable<List<LineItem>> getManifestLineItemsExcludeByStatuses(String manifestId,
                                                                    List<String> lineItemIds,
                                                                    boolean forcedUpdate,
                                                                    Status... statuses);

    Maybe<ReceiveMessage> receive(String manifestId, String itemId, String location);

    Single<Order> changeLineItemStatus(String lineItemId, Status status);

    Completable relocate(String lineItemId, String location);

    Completable onPreInspectionFinished(String lineItemId);

    Observable<ResponseBody> uploadLineItemImage(String lineItemId, String description, ImageType type, File image);
}
