/*
 * Declares the manifest operations: searches by date and region, creation, lookups by id with or
 * without a refresh, verification with a scan, a location and a photo, pick and load completion,
 * and image upload. Lists come back as Observables, single manifests mostly as Singles, and
 * completion steps as Completables that carry no data.
 */
package com.selbenix.grasshopper.warehouse.data;

import android.location.Location;

import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Verification;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithIssue;
import com.selbenix.grasshopper.warehouse.ui.util.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Manifest data access, backed by the API and a local database cache.
 */
public interface ManifestRepository {
    /**
     * Filters by the origin region; the next search takes the same arguments with a destination
     * region instead.
     */
    Observable<List<Manifest>> findManifestsByDateAndOriginRegion(Date date,
                                                                  String originRegion,
                                                                  Manifest.Type type,
                                                                  Manifest.Status status,
                                                                  int direction);

    Observable<List<Manifest>> findManifestsByDateAndDestinationRegion(Date date,
                                                                       String destinationRegion,
                                                                       Manifest.Type type,
                                                                       Manifest.Status status,
                                                                       int direction);

    Single<Manifest> create(Date placedAt,
                            String originRegion,
                            Manifest.Type type,
                            Manifest.Status status,
                            String routeId,
                            String truckId,
                            Entry.ActionType actionType);

    /**
     * forceRefresh is the only argument that sets this apart from getManifestById, which takes the
     * id alone.
     */
    Single<Manifest> manifestById(String manifestId, boolean forceRefresh);

    /**
     * The one id lookup here that returns an Observable rather than a Single.
     */
    Observable<Manifest> manifestByIdFromDb(String manifestId);

    /**
     * Takes an android Location object, unlike LineItemRepository.receive, which takes the
     * location as a String.
     */
    Single<Manifest> verifyManifestById(Verification.VerificationType verificationType,
                                        String manifestId,
                                        String userId,
                                        String barcode,
                                        Location location,
                                        File imageFile);

    Single<Manifest> getManifestById(String manifestId);

    /**
     * Takes LineItemWithIssue entries along with the manifest id and emits no value on success.
     */
    Completable pickComplete(String manifestId, List<LineItemWithIssue> issues);

    /**
     * return Optional if specific |Throwable| should be caught and processed
     */
    ObservableSource<Optional<Throwable>> uploadImage(String manifestId,
                                                      ImageType imageType,
                                                      File image);

    /**
     * Like pickComplete, but with no issue list.
     */
    Completable loadComplete(String manifestId);
}
