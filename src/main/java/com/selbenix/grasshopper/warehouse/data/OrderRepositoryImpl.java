/*
 * Serves order data by calling the API engine with the stored token and two client constants and
 * caching returned orders in the local database. Reads by id, line item and manifest choose their
 * source when the method is called: the API if forcedUpdate is set or the device is connected,
 * otherwise the database. On the database path, a missing row or an empty list becomes a
 * NoSuchElementException with a specific message. Quote calls pass the engine's result through.
 * The failed-delivery report also logs events and applies RetryWithDelayHttpError.
 */
package com.selbenix.grasshopper.warehouse.data;

import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.api.body.AssemblyQuoteBody;
import com.selbenix.grasshopper.warehouse.data.api.body.OrderCloneOptions;
import com.selbenix.grasshopper.warehouse.data.api.body.OrderCloneOptionsBody;
import com.selbenix.grasshopper.warehouse.data.api.body.RepairQuoteBody;
import com.selbenix.grasshopper.warehouse.data.exception.NetworkException;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.data.model.response.Payload;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.logger.EventLogger;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.service.model.OrderCloneType;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;
import com.selbenix.grasshopper.warehouse.ui.util.ApiUtil;
import com.selbenix.grasshopper.warehouse.ui.util.Optional;
import com.selbenix.grasshopper.warehouse.ui.util.RetryWithDelayHttpError;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class OrderRepositoryImpl implements OrderRepository {

    /**
     * Sent with the user token as client credentials on every API call in this class.
     */
    private static final String DELUXE_CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_KEY = "YOUR_CLIENT_KEY";

    private final DeliverightApiEngine deliverightApiEngine;
    private final DeliverightDatabase deliverightDatabase;
    private final UserInternalStorage userInternalStorage;
    private final ConnectorManager connectorManager;
    /**
     * Used only by failedDelux, to record upload success and failure.
     */
    private final EventLogger eventLogger;

    public OrderRepositoryImpl(DeliverightApiEngine deliverightApiEngine,
                               DeliverightDatabase deliverightDatabase,
                               UserInternalStorage userInternalStorage,
                               ConnectorManager connectorManager,
                               EventLogger eventLogger) {
        this.deliverightApiEngine = deliverightApiEngine;
        this.deliverightDatabase = deliverightDatabase;
        this.userInternalStorage = userInternalStorage;
        this.connectorManager = connectorManager;
        this.eventLogger = eventLogger;
    }

    /**
     * On the API branch, orders are written with orders(orders) and emitted only after that write
     * completes, because andThen subscribes to the Observable once the Completable finishes. A
     * failed write becomes the stream's error and nothing is emitted. This branch does not treat
     * an empty list as an error.
     */
    @Override
    public Observable<List<Order>> getManifestOrders(String manifestId, boolean forcedUpdate) {
        if (forcedUpdate || connectorManager.isConnected()) {
            return deliverightApiEngine
                    .getManifestOrders(
                            manifestId,
                            userInternalStorage.token(),
                            DELUXE_CLIENT_ID,
                            CLIENT_KEY)
                    .map(Payload::data)
                    .flatMapObservable(orders -> {
                        return deliverightDatabase
                                .orders(orders)
                                .andThen(Observable.just(orders));
                    });
        }

        // Offline, an empty list becomes a NoSuchElementException naming the manifest, and only
        // this branch is subscribed on Schedulers.io().
        return deliverightDatabase
                .getOrdersByManifestId(manifestId)
                .flatMap(orders -> {
                    if (orders.size() == 0) {
                        return Observable.error(new NoSuchElementException("No orders for manifest " + manifestId));
                    }

                    return Observable.just(orders);
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Order> getOrderById(String orderId, boolean forcedUpdate) {
        // The connectivity state is read once, at call time; forcedUpdate reaches the API even
        // when offline.
        if (forcedUpdate || connectorManager.isConnected()) {
            return deliverightApiEngine
                    .getOrderById(orderId, userInternalStorage.token(), DELUXE_CLIENT_ID, CLIENT_KEY, 1)
                    .map(Payload::data)
                    .flatMap(order -> deliverightDatabase.insertOrder(order).toSingleDefault(order))
                    .flatMap(order -> {
                        if (order == null) {
                            return Single.error(new NoSuchElementException("No order found " + orderId));
                        }

                        return deliverightDatabase
                                .insertOrder(order)
                                .toSingleDefault(order);
                    });
        }

        // An empty database result makes toSingle fail with NoSuchElementException, which is
        // replaced by one naming the order id; other errors pass through unchanged.
        return deliverightDatabase
                .getOrderById(orderId)
                .toSingle()
                .onErrorResumeNext(error -> {
                    if (error instanceof NoSuchElementException) {
                        return Single.error(new NoSuchElementException("No order found " + orderId));
                    }

                    return Single.error(error);
                });
    }

    /**
     * The explanation, clone type and chosen line items are wrapped in OrderCloneOptionsBody, and
     * the new order returned by the server is cached with insertOrder before it is emitted.
     */
    @Override
    public Single<Order> cloneOrder(String orderId,
                                    OrderCloneType orderCloneType,
                                    String explanation,
                                    List<String> lineItems) {
        return deliverightApiEngine
                .cloneOrder(
                        orderId,
                        new OrderCloneOptionsBody(new OrderCloneOptions(explanation, orderCloneType, lineItems)),
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY
                )
                .map(Payload::data)
                .flatMap(order -> deliverightDatabase
                        .insertOrder(order)
                        .toSingleDefault(order));
    }

    /**
     * Searches on the server on every call, whatever the connectivity state, and caches the
     * returned page with orders(orders) before emitting it.
     */
    @Override
    public Single<List<Order>> query(String query, Integer page, boolean fromApi) {
        return deliverightApiEngine
                .queryOrders(query, page, userInternalStorage.token(), DELUXE_CLIENT_ID, CLIENT_KEY)
                .map(Payload::data)
                .flatMap(orders -> deliverightDatabase
                        .orders(orders)
                        .toSingleDefault(orders));
    }

    /**
     * When connected or forced, the order found on the server is cached with insertOrder and then
     * emitted; otherwise the lookup goes to getOrderByLineItemIdFromDatabase.
     */
    @Override
    public Single<Order> getOrderByLineItemId(String lineItemId, boolean forcedUpdate) {
        if (forcedUpdate || connectorManager.isConnected()) {
            return deliverightApiEngine
                    .getOrderByLineItemId(
                            lineItemId,
                            userInternalStorage.token(),
                            DELUXE_CLIENT_ID,
                            CLIENT_KEY,
                            1)
                    .map(Payload::data)
                    .flatMap(order -> {
                        if (order == null) {
                            return Single.error(new NoSuchElementException("No order found for line item " + lineItemId));
                        }

                        return deliverightDatabase
                                .insertOrder(order)
                                .toSingleDefault(order);
                    });
        }

        return getOrderByLineItemIdFromDatabase(lineItemId);
    }

    /**
     * Reads the database whatever the connectivity state, and names the id in the
     * NoSuchElementException raised when no row exists.
     */
    @Override
    public Single<Order> findOrderByIdInDatabase(String orderId) {
        return deliverightDatabase
                .getOrderById(orderId)
                .toSingle()
                .onErrorResumeNext(error -> {
                    if (error instanceof NoSuchElementException) {
                        return Single.error(new NoSuchElementException("No order found for orderId: " + orderId));
                    }
                    return Single.error(error);
                });
    }

    /**
     * The disposed order returned by the server is cached, so the detail reloads it.
     */
    @Override
    public Single<Order> disposeOrder(String orderId, String reason) {
        return deliverightApiEngine
                .disposeOrder(orderId, reason, userInternalStorage.token(), DELUXE_CLIENT_ID, CLIENT_KEY)
                .map(Payload::data)
                .flatMap(order -> deliverightDatabase.insertOrder(order).toSingleDefault(order));
    }

    /**
     * Reports a failed delivery for one line item, sending the description as a text part and the
     * images as a multi-file part named "image". The logging hooks sit above
     * compose(RetryWithDelayHttpError.uploadRetry()), so any resubscription the transformer makes
     * runs them again. The success value is dropped by ignoreElements.
     */
    @Override
    public Completable failedDelux(LineItemInfo lineItemInfo) {
        return deliverightApiEngine
                .failedDelux(
                        lineItemInfo.getItemId(),
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        ApiUtil.makeTextPart(lineItemInfo.getDescription()),
                        ApiUtil.makeMultiFilePart("image", lineItemInfo.getImages()))

                .doOnError(error -> {
                    // Each failure is logged under failed_delux_upload with the item id and
                    // description before the error reaches the retry transformer.
                    eventLogger.e(
                            "failed_delux_upload",
                            String.format(
                                    "item_id: %s, desc: %s",
                                    lineItemInfo.getItemId(),
                                    lineItemInfo.getDescription()),
                            error
                    );
                })
                .doOnSuccess(empty -> {
                    // The success event carries only the item id; the description is logged only
                    // on failure.
                    Map<String, Object> payload = new HashMap<>();
                    payload.put("item_id", lineItemInfo.getItemId());
                    eventLogger.a("failed_delux_upload_success", payload);
                })
                .toObservable()
                .compose(RetryWithDelayHttpError.uploadRetry())
                .ignoreElements();
    }

    /**
     * Sends the line item ids, expected time, material cost and description in one
     * RepairQuoteBody; the engine's Completable is returned as is and no cached order is updated.
     */
    @Override
    public Completable repairQuote(String orderId,
                                   List<String> lineItemIds,
                                   long totalExpectedTime,
                                   double costOfMaterial,
                                   String description) {

        return deliverightApiEngine
                .repairQuote(
                        orderId,
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        new RepairQuoteBody(lineItemIds, totalExpectedTime, costOfMaterial, description));
    }

    /**
     * Like repairQuote but without line items or material cost; nothing is cached.
     */
    @Override
    public Completable assemblyQuote(String orderId,
                                     long totalExpectedTime,
                                     String description) {
        return deliverightApiEngine
                .assemblyQuote(
                        orderId,
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        new AssemblyQuoteBody(totalExpectedTime, description));
    }

    /**
     * The file part is built at call time, and the file's name and byte length are read from the
     * same File before delegating to the private overload.
     */
    @Override
    public Observable<Optional<Throwable>> uploadImage(String orderId,
                                                       ImageType imageType,
                                                       File image,
                                                       String userId) {
        MultipartBody.Part part = ApiUtil.makeFilePart("image", image);
        return uploadImage(orderId, imageType, part, userId, image.getName(), image.length());
    }

    /**
     * A null list fails with NoSuchElementException naming the status; an empty list is not an
     * error and is cached and emitted as is.
     */
    @Override
    public Single<List<Order>> getOrdersByStatus(Status status) {
        return deliverightApiEngine
                .getOrdersByStatus(
                        status.value(),
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY)
                .map(Payload::data)
                .flatMap(orders -> {
                    if (orders == null) {
                        return Single.error(new NoSuchElementException("No order found by status: " + status));
                    }

                    return deliverightDatabase
                            .orders(orders)
                            .toSingleDefault(orders);
                });
    }

    /**
     * The server replies with the updated order; only its notes are emitted, and the order is not
     * written to the database.
     */
    @Override
    public Observable<List<Note>> addNote(String orderId, String text) {
        return deliverightApiEngine
                .addNote(orderId, userInternalStorage.token(), DELUXE_CLIENT_ID, CLIENT_KEY, text)
                .map(Payload::data)
                .map(Order::getNotes);
    }

    /**
     * Uses the same result mapping as the manifest image upload, plus the user id as an extra text
     * part. Success emits an empty Optional. An HTTP NetworkException whose response has code 400
     * or 401 is emitted as Optional.of(networkError); for example, a 400 reply completes the
     * stream with that value.
     */
    private Observable<Optional<Throwable>> uploadImage(String orderId,
                                                        ImageType imageType,
                                                        MultipartBody.Part part,
                                                        String userId,
                                                        String fileName,
                                                        long fileLength) {
        return deliverightApiEngine
                .uploadOrderImage(
                        orderId,
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        userInternalStorage.username(),
                        72,
                        fileName,
                        fileLength,
                        ApiUtil.makePart(imageType.value()),
                        part,
                        ApiUtil.makePart(userId)
                )
                .toObservable()
                .map(empty -> Optional.<Throwable>ofNullable(null))
                .onErrorResumeNext(error -> {
                    // A 500 reply, a NetworkException of a non-HTTP kind, an HTTP error without a
                    // response, or any other exception type falls through and is re-emitted as an
                    // error.
                    if (error instanceof NetworkException) {
                        NetworkException networkError = (NetworkException) error;
                        if (networkError.getKind() != NetworkException.Kind.HTTP) {
                            return Observable.error(error);
                        }

                        Response response = networkError.getResponse();
                        if (response == null) {
                            return Observable.error(error);
                        }

                        if (response.code() == 400 || response.code() == 401) {
                            return Observable.just(Optional.of(networkError));
                        }
                    }

                    return Observable.error(error);
                });
    }

    /**
     * The label comes back as a raw ResponseBody with no parsing or caching, so the caller is
     * responsible for reading and closing the body.
     */
    @Override
    public Observable<ResponseBody> getLineItemLabel(String lineItemId, String name) {
        return deliverightApiEngine
                .getLineItemLabel(
                        lineItemId,
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        name
                );
    }

    /**
     * Backs the offline branch of getOrderByLineItemId. An empty database result becomes a
     * NoSuchElementException naming the line item; other errors pass through.
     */
    private Single<Order> getOrderByLineItemIdFromDatabase(String lineItemId) {
        return deliverightDatabase
                .getOrderByLineItemId(lineItemId)
                .toSingle()
                .onErrorResumeNext(error -> {
                    if (error instanceof NoSuchElementException) {
                        return Single.error(new NoSuchElementException("No order found for line item " + lineItemId));
                    }

                    return Single.error(error);
                });
    }
}
