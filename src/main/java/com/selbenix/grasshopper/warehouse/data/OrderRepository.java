/*
 * Declares the order operations: lookups by id, line item, status, search text and manifest, as
 * well as cloning, disposal, repair and assembly quotes, failed-delivery reports, notes, labels
 * and image upload, each returned as an RxJava type.
 */
package com.selbenix.grasshopper.warehouse.data;

import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.model.OrderCloneType;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;
import com.selbenix.grasshopper.warehouse.ui.util.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

public interface OrderRepository {
    /**
     * In OrderRepositoryImpl, a true forcedUpdate goes to the API even when offline; false uses
     * the API when connected and the database otherwise. getOrderByLineItemId and
     * getManifestOrders follow the same rule.
     */
    Single<Order> getOrderById(String orderId, boolean forcedUpdate);

    Single<Order> cloneOrder(String orderId,
                             OrderCloneType orderCloneType,
                             String explanation,
                             List<String> lineItems);

    /**
     * page is passed to the API unchanged, and OrderRepositoryImpl caches the returned orders
     * before emitting them.
     */
    Single<List<Order>> query(String query, Integer page, boolean fromApi);

    Single<Order> getOrderByLineItemId(String lineItemId, boolean fromApi);

    /**
     * Reads only the local database; an order that is not cached fails with
     * NoSuchElementException.
     */
    Single<Order> findOrderByIdInDatabase(String orderId);

    Single<Order> disposeOrder(String orderId,
                               String reason);

    Completable failedDelux(LineItemInfo lineItemInfo);

    Completable repairQuote(String orderId,
                            List<String> lineItemIds,
                            long totalExpectedTime,
                            double costOfMaterial,
                            String description);

    Completable assemblyQuote(String orderId,
                              long totalExpectedTime,
                              String description);

    /**
     * return Optional if specific |Throwable| should be caught and processed
     */
    Observable<Optional<Throwable>> uploadImage(String orderId,
                                                ImageType imageType,
                                                File image,
                                                String userId);

    Single<List<Order>> getOrdersByStatus(Status status);

    Observable<List<Note>> addNote(String orderId, String text);

    Observable<ResponseBody> getLineItemLabel(String lineItemId,
                                              String name);

    Observable<List<Order>> getManifestOrders(String manifestId, boolean forcedUpdate);
}
