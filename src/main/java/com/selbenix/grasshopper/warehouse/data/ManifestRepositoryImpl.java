/*
 * Fetches, creates, verifies and completes warehouse manifests through the API engine and mirrors
 * results into the local database. Each API call carries the stored user token and the two client
 * constants. The two list lookups and manifestById check connectivity when the method is called.
 * When connected they query the API and write the result to the database before emitting it;
 * offline they read the database instead. Single manifests are cached with manifest(manifest,
 * false), except create, which writes under a formatDateForManifest date key like the list
 * lookups. Image upload turns HTTP 400 and 401 replies into emitted values instead of errors.
 */
package com.selbenix.grasshopper.warehouse.data;

import android.location.Location;

import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.api.body.LineItemsExceptions;
import com.selbenix.grasshopper.warehouse.data.exception.NetworkException;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Verification;
import com.selbenix.grasshopper.warehouse.data.model.response.Payload;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithIssue;
import com.selbenix.grasshopper.warehouse.ui.util.ApiUtil;
import com.selbenix.grasshopper.warehouse.ui.util.DateUtil;
import com.selbenix.grasshopper.warehouse.ui.util.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

import retrofit2.Response;

public class ManifestRepositoryImpl implements ManifestRepository {

    /**
     * Sent with the user token as client credentials on every API call in this class.
     */
    private static final String DELUXE_CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_KEY = "YOUR_CLIENT_KEY";

    /**
     * The API engine, database, token storage and connectivity check are injected once, are final,
     * and are shared by every method below.
     */
    private final DeliverightApiEngine deliverightApiEngine;
    private final DeliverightDatabase deliverightDatabase;
    private final UserInternalStorage userInternalStorage;
    private final ConnectorManager connectorManager;

    public ManifestRepositoryImpl(DeliverightApiEngine deliverightApiEngine,
                                  DeliverightDatabase deliverightDatabase,
                                  UserInternalStorage userInternalStorage,
                                  ConnectorManager connectorManager) {
        this.deliverightApiEngine = deliverightApiEngine;
        this.deliverightDatabase = deliverightDatabase;
        this.userInternalStorage = userInternalStorage;
        this.connectorManager = connectorManager;
    }

    /**
     * Lists manifests leaving a region on a date. The connectivity check runs when this method is
     * called, not on subscription, so a stored Observable keeps the branch chosen at call time.
     * The API receives the date as DateUtil.convertDateIntoString, while the database key uses
     * DateUtil.formatDateForManifest of the same Date.
     */
    @Override
    public Observable<List<Manifest>> findManifestsByDateAndOriginRegion(Date date,
                                                                         String originRegion,
                                                                         Manifest.Type type,
                                                                         Manifest.Status status,
                                                                         int direction) {
        String placedAt = DateUtil.formatDateForManifest(date);
        ArrayList<Integer> reqType;

        // A LINEHAUL request is widened for the API: it sends the list [LINEHAUL.value(),
        // INVENTORY.value()], while any other type sends a one-element list of its own value.
        // Types are compared by their int value(), not by reference.
        if (type.value() == Manifest.Type.LINEHAUL.value()) {
            reqType = new ArrayList<>(Arrays.asList(Manifest.Type.LINEHAUL.value(), Manifest.Type.INVENTORY.value()));
        } else {
            reqType = new ArrayList<>(Arrays.asList(type.value()));
        }

        // Method calls bind tighter than the conditional operator, so subscribeOn(Schedulers.io())
        // applies only to the database branch; the API branch runs on whatever scheduler the
        // engine or subscriber provides. A null status is sent to the API as null.
        return connectorManager.isConnected()
                ? deliverightApiEngine
                .getManifestsByDateAndOriginRegion(
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        DateUtil.convertDateIntoString(date),
                        reqType,
                        status != null ? status.value() : null,
                        originRegion,
                        direction)
                .flatMapObservable(payload -> {
                    List<Manifest> manifests = payload.data();
                    // A null or empty list becomes a NoSuchElementException, so callers see "no
                    // data" as an error, as on the offline path. Nothing is written to the
                    // database in that case.
                    if (manifests == null || manifests.isEmpty()) {
                        return Observable.error(new NoSuchElementException("No manifests for selected date"));
                    }

                    // The list is stored under the placedAt key before it is emitted, so a later
                    // offline call for the same date can read it.
                    return deliverightDatabase
                            .manifests(placedAt, manifests)
                            .toSingleDefault(manifests)
                            .toObservable();
                })
                : deliverightDatabase.manifests(placedAt, type, status)
                .flatMap(manifests -> {
                    // Offline, the query uses only date, the requested type and status. The region
                    // and the direction play no part here.
                    if (manifests.isEmpty()) {
                        return Observable.error(new NoSuchElementException("No manifests for selected date"));
                    }

                    return Observable.just(manifests);
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Mirrors findManifestsByDateAndOriginRegion, with the region sent as the destination. It uses
     * the same LINEHAUL widening, the same empty-list error, the same write under placedAt before
     * emission, and the same offline query that ignores region and direction. Only the offline
     * branch is moved to Schedulers.io().
     */
    @Override
    public Observable<List<Manifest>> findManifestsByDateAndDestinationRegion(Date date,
                                                                              String destinationRegion,
                                                                              Manifest.Type type,
                                                                              Manifest.Status status,
                                                                              int direction) {
        String placedAt = DateUtil.formatDateForManifest(date);

        ArrayList<Integer> reqType;

        if (type.value() == Manifest.Type.LINEHAUL.value()) {
            reqType = new ArrayList<>(Arrays.asList(Manifest.Type.LINEHAUL.value(), Manifest.Type.INVENTORY.value()));
        } else {
            reqType = new ArrayList<>(Arrays.asList(type.value()));
        }

        return connectorManager.isConnected()
                ? deliverightApiEngine
                .getManifestsByDateAndDestinationRegion(
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        DateUtil.convertDateIntoString(date),
                        reqType,
                        status != null ? status.value() : null,
                        destinationRegion,
                        direction)
                .flatMapObservable(payload -> {
                    List<Manifest> manifests = payload.data();
                    if (manifests == null || manifests.isEmpty()) {
                        return Observable.error(new NoSuchElementException("No manifests for selected date"));
                    }

                    return deliverightDatabase
                            .manifests(placedAt, manifests)
                            .toSingleDefault(manifests)
                            .toObservable();
                })
                : deliverightDatabase.manifests(placedAt, type, status)
                .flatMap(manifests -> {
                    if (manifests.isEmpty()) {
                        return Observable.error(new NoSuchElementException("No manifests for selected date"));
                    }

                    return Observable.just(manifests);
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Always calls the API, with no offline path. A null manifest in the payload fails with
     * NoSuchElementException. Otherwise the manifest is stored under the formatDateForManifest
     * key that the offline lookups read.
     */
    @Override
    public Single<Manifest> create(Date placedAt,
                                   String originRegion,
                                   Manifest.Type type,
                                   Manifest.Status status,
                                   String routeId,
                                   String truckId,
                                   Entry.ActionType actionType) {
        // The API gets the date as convertDateIntoString, while the cache key below is built
        // separately with formatDateForManifest of the same Date.
        String formattedDate = DateUtil.convertDateIntoString(placedAt);

        return deliverightApiEngine
                .createManifest(
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        formattedDate,
                        type.value(),
                        status.value(),
                        originRegion,
                        routeId,
                        truckId,
                        actionType)
                .flatMap(payload -> {
                    Manifest manifest = payload.data();
                    if (manifest == null) {
                        return Single.error(new NoSuchElementException("Manifest is empty"));
                    }

                    return deliverightDatabase
                            .manifest(DateUtil.formatDateForManifest(placedAt), manifest)
                            .toSingleDefault(manifest);
                });
    }

    /**
     * When connected, the manifest comes from the API and is written with manifest(manifest,
     * false) before being emitted. Offline, the cached row is read through manifestFromDb. The
     * branch is chosen when this method is called.
     */
    @Override
    public Single<Manifest> manifestById(String manifestId, boolean forceRefresh) {
        return connectorManager.isConnected()
                ? deliverightApiEngine
                .getManifestById(manifestId, userInternalStorage.token(), DELUXE_CLIENT_ID, CLIENT_KEY)
                .map(Payload::data)
                .flatMap(manifest -> {
                    if (manifest == null) {
                        return Single.error(new NoSuchElementException("No manifest for with id " + manifestId));
                    }

                    return deliverightDatabase
                            .manifest(manifest, false)
                            .toSingleDefault(manifest);
                })
                : manifestFromDb(manifestId);
    }

    /**
     * The database stream never completes, so the first row it emits is the manifest.
     * firstOrError fails with NoSuchElementException if the stream completes empty; that case is
     * rewritten to name the id. Other errors pass through unchanged.
     */
    private Single<Manifest> manifestFromDb(String manifestId) {
        return deliverightDatabase
                .manifestById(manifestId)
                .firstOrError()
                .onErrorResumeNext(error -> {
                    if (error instanceof NoSuchElementException) {
                        return Single.error(new NoSuchElementException("No manifest for with id " + manifestId));
                    }
                    return Single.error(error);
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unlike manifestFromDb, this returns the whole database stream rather than its first row, and
     * it never consults the API.
     */
    @Override
    public Observable<Manifest> manifestByIdFromDb(String manifestId) {
        return deliverightDatabase
                .manifestById(manifestId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the verification as a multipart request: the type value and user id as parts, the
     * barcode and location combined by ApiUtil.buildLocation, and the image as a file part named
     * "image". The updated manifest from the server is cached with manifest(manifest, false) and
     * then emitted; there is no offline branch.
     */
    @Override
    public Single<Manifest> verifyManifestById(Verification.VerificationType verificationType,
                                               String manifestId,
                                               String userId,
                                               String barcode,
                                               Location location,
                                               File imageFile) {
        return deliverightApiEngine
                .verifyManifest(
                        manifestId,
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        ApiUtil.makePart(verificationType.value()),
                        ApiUtil.makePart(userId),
                        ApiUtil.buildLocation(barcode, location),
                        ApiUtil.makeFilePart("image", imageFile))
                .map(Payload::data)
                .flatMap(manifest -> deliverightDatabase
                        .manifest(manifest, false)
                        .toSingleDefault(manifest));
    }

    /**
     * Same API call and caching as the connected branch of manifestById, but it goes to the API
     * whatever the connectivity state.
     */
    @Override
    public Single<Manifest> getManifestById(String manifestId) {
        return deliverightApiEngine
                .getManifestById(manifestId, userInternalStorage.token(), DELUXE_CLIENT_ID, CLIENT_KEY)
                .map(Payload::data)
                .flatMap(manifest -> deliverightDatabase
                        .manifest(manifest, false)
                        .toSingleDefault(manifest));
    }

    /**
     * Reports picking as finished, with the line items that had problems wrapped in a
     * LineItemsExceptions body. The engine's Completable is returned as is; nothing is read from
     * or written to the database, so the cached manifest keeps its earlier state until it is
     * fetched again.
     */
    @Override
    public Completable pickComplete(String manifestId, List<LineItemWithIssue> issues) {
        return deliverightApiEngine
                .pickComplete(
                        manifestId,
                        new LineItemsExceptions(issues),
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY
                );
    }

    /**
     * Uploads one manifest image, with the file name and byte length read from the File, the
     * username taken from storage, and the image type sent as a text part. A successful upload
     * emits an empty Optional, so callers can tell success from a rejected upload without the
     * stream failing.
     */
    @Override
    public ObservableSource<Optional<Throwable>> uploadImage(String manifestId,
                                                             ImageType imageType,
                                                             File image) {
        return deliverightApiEngine
                .uploadManifestImage(
                        manifestId,
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY,
                        userInternalStorage.username(),
                        72,
                        image.getName(),
                        image.length(),
                        ApiUtil.makePart(imageType.value()),
                        ApiUtil.makeFilePart("image", image)
                )
                .toObservable()
                .map(empty -> Optional.<Throwable>ofNullable(null))
                .onErrorResumeNext(error -> {
                    // Only an HTTP-kind NetworkException that has a response with code 400 or 401
                    // becomes a value. For example, a 401 reply emits Optional.of(networkError)
                    // and completes. A 500 reply, a non-HTTP kind, a missing response or any other
                    // exception type is re-emitted as an error.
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
     * Marks loading finished on the server; like pickComplete, it passes the engine's Completable
     * through and touches no cache.
     */
    @Override
    public Completable loadComplete(String manifestId) {
        return deliverightApiEngine
                .manifestLoadComplete(
                        manifestId,
                        userInternalStorage.token(),
                        DELUXE_CLIENT_ID,
                        CLIENT_KEY);
    }
}
