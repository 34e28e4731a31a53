/*
 * Each method maps one line-item action onto a DeliverightApiEngine call that carries the user's
 * token and the two client constants, then unwraps the Payload data where the server returns some.
 * Status changes and relocations write the server's reply back to DeliverightDatabase, and list
 * reads store what the server sent, so the offline path reads what the last online call stored.
 * Receive-style calls turn a payload with no data into an empty Maybe through message, and list
 * reads are filtered and reordered by inOrderOf.
 */
package com.selbenix.grasshopper.warehouse.data;

import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.data.model.ReceiveMessage;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.data.model.response.Payload;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.ui.util.ApiUtil;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Line item repository. Reads come from the API when a connection is reported and are written to
 * the local database before they are emitted; otherwise they come from the database alone. Scans,
 * status changes and uploads always go to the API.
 */
public class LineItemRepositoryImpl implements LineItemRepository {

    /**
     * Passed after the token on every API call of this class.
     */
    private static final String DELUXE_CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_KEY = "YOUR_CLIENT_KEY";

    private final DeliverightApiEngine deliverightApiEngine;
    private final DeliverightDatabase deliverightDatabase;
    private final UserInternalStorage userInternalStorage;
    private final ConnectorManager connectorManager;

    public LineItemRepositoryImpl(DeliverightApiEngine deliverightApiEngine,
                                  DeliverightDatabase deliverightDatabase,
                                  UserInternalStorage userInternalStorage,
                                  ConnectorManager connectorManager) {
        this.deliverightApiEngine = deliverightApiEngine;
        this.deliverightDatabase = deliverightDatabase;
        this.userInternalStorage = userInternalStorage;
        this.connectorManager = connectorManager;
    }

    /**
     * The action type goes to the server as its value(); this call writes nothing locally.
     */
    @Override
    public Completable addLineItemVerification(String manifestId, String itemId, Entry.ActionType type, String note) {
        return deliverightApiEngine
                .addLineItemVerification(
                        manifestId,
                        itemId,
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        type.value(),
                        note);
    }

    @Override
    public Maybe<ReceiveMessage> preReceiveLineItem(String manifestId, String itemId) {
        // The token is read when this method runs, so a Maybe subscribed after the token changes
        // still carries the old one.
        return deliverightApiEngine
                .preReceiveLineItem(manifestId, itemId, userInternalStorage.token(), DELUXE_CLIENT_ID, CLIENT_KEY)
                .flatMapMaybe(this::message);
    }

    @Override
    public Observable<List<LineItem>> getManifestLineItemsExcludeByStatuses(String manifestId,
                                                                           List<String> lineItemIds,
                                                                           boolean forcedUpdate,
                                                                           Status... statuses) {
        // Connectivity is checked once, when this method runs.
        if (forcedUpdate || connectorManager.isConnected()) {
            // A null array, as BaseLineItemScanPresenter passes by default, excludes nothing.
            List<Integer> excluded = new ArrayList<>();
            // Example: if A.value() is 3 and B.value() is 5, passing A and B makes the request
            // carry [3, 5].
            for (Status status : statuses != null ? statuses : new Status[0]) {
                excluded.add(status.value());
            }

            // The list is stored before inOrderOf filters it, so the database keeps every item the
            // server sent, even those lineItemIds leaves out. The online path emits one list and
            // sets no scheduler here, unlike the database path, which subscribes on io.
            return deliverightApiEngine
                    .getManifestLineItems(manifestId, userInternalStorage.token(), DELUXE_CLIENT_ID, CLIENT_KEY, excluded)
                    .map(Payload::data)
                    .flatMap(lineItems -> deliverightDatabase
                            .lineItems(lineItems)
                            .toSingleDefault(lineItems))
                    .map(lineItems -> inOrderOf(lineItemIds, lineItems))
                    .toObservable();
        }

        // Offline, the database applies the same status exclusion.
        return deliverightDatabase
                .lineItemsByManifestId(manifestId, statuses)
                .map(lineItems -> inOrderOf(lineItemIds, lineItems))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same shape as preReceiveLineItem, with the scanned location sent as well; nothing is stored
     * locally.
     */
    @Override
    public Maybe<ReceiveMessage> receive(String manifestId, String itemId, String location) {
        return deliverightApiEngine
                .receiveLineItem(manifestId, itemId, userInternalStorage.token(), DELUXE_CLIENT_ID, CLIENT_KEY, location)
                .flatMapMaybe(this::message);
    }

    /**
     * The order returned by the server, with the item's new status, replaces the stored copy.
     */
    @Override
    public Single<Order> changeLineItemStatus(String lineItemId, Status status) {
        return deliverightApiEngine
                .changeLineItemStatus(lineItemId, userInternalStorage.token(), DELUXE_CLIENT_ID, CLIENT_KEY, status.value())
                .map(Payload::data)
                .flatMap(order -> deliverightDatabase
                        .insertOrder(order)
                        .toSingleDefault(order));
    }

    /**
     * The item's locations, as the server now has them, replace the stored ones.
     */
    @Override
    public Completable relocate(String lineItemId, String location) {
        // The id comes from the returned item, not from lineItemId, so the stored row that is
        // updated is the one the server names.
        return deliverightApiEngine
                .relocateLineItem(lineItemId, userInternalStorage.token(), DELUXE_CLIENT_ID, CLIENT_KEY, location)
                .map(Payload::data)
                .flatMapCompletable(lineItem -> deliverightDatabase
                        .updateItemLocations(lineItem.getId(), lineItem.getLocations()));
    }

    @Override
    public Completable onPreInspectionFinished(String lineItemId) {
        // Passes the server's completion straight through and stores nothing.
        return deliverightApiEngine
                .preInspectionComplete(lineItemId, userInternalStorage.token(), DELUXE_CLIENT_ID, CLIENT_KEY);
    }

    @Override
    public Observable<ResponseBody> uploadLineItemImage(String lineItemId, String description, ImageType type, File image) {
        // Sent as multipart: the description as a text part, the type's value as a part, and the
        // file under the field name image; the single result becomes an Observable.
        return deliverightApiEngine
                .uploadLineItemImage(
                        lineItemId,
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        ApiUtil.makeTextPart(description),
                        ApiUtil.makePart(type.value()),
                        ApiUtil.makeFilePart("image", image))
                .toObservable();
    }

    /**
     * A payload without data completes empty.
     */
    private Maybe<ReceiveMessage> message(Payload<ReceiveMessage> payload) {
        return payload.data() == null ? Maybe.empty() : Maybe.just(payload.data());
    }

    /**
     * The items named in lineItemIds, in that order. Items not named there are left out; a null
     * list keeps them all as they came.
     */
    private static List<LineItem> inOrderOf(List<String> lineItemIds, List<LineItem> lineItems) {
        if (lineItemIds == null) {
            return lineItems;
        }

        // Example: ids [b, a, x] over items [a, b, c] give [b, a], because x has no match and c is
        // not named. A repeated id adds the same item twice, and the nested loops cost ids times
        // items comparisons.
        List<LineItem> ordered = new ArrayList<>(lineItemIds.size());
        for (String id : lineItemIds) {
            for (LineItem lineItem : lineItems) {
                // Entries of lineItemIds must be non-null, since equals is called on them; an item
                // with a null id simply never matches.
                if (id.equals(lineItem.getId())) {
                    ordered.add(lineItem);
                    break;
                }
            }
        }
        return ordered;
    }
}
