/*
 * Singleton that reads, finds, verifies, completes and uploads images for manifests through
 * ManifestRepository. Searches take the region from the current user via AuthInteractor.
 * Verification attaches the last known location from LocationProvider, with a fallback when none
 * arrives in time. Image uploads run one file at a time and report a failure only after all have
 * been tried.
 */
package com.selbenix.grasshopper.warehouse.service;

import android.location.Location;

import com.selbenix.grasshopper.warehouse.data.ManifestRepository;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Verification;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithIssue;
import com.selbenix.grasshopper.warehouse.ui.util.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ManifestInteractor {

    private final ManifestRepository manifestRepository;
    private final AuthInteractor authInteractor;
    private final LocationProvider locationProvider;


    @Inject
    public ManifestInteractor(final ManifestRepository manifestRepository,
                              final AuthInteractor authInteractor,
                              final LocationProvider locationProvider) {
        this.manifestRepository = manifestRepository;
        this.authInteractor = authInteractor;
        this.locationProvider = locationProvider;
    }

    public Single<Manifest> getManifestById(String manifestId) {
        // Always forces a refresh, unlike getManifestByIdFromDb.
        return manifestRepository.manifestById(manifestId, true /*forceRefresh*/);
    }

    public Observable<Manifest> getManifestByIdFromDb(String manifestId) {
        return manifestRepository.manifestByIdFromDb(manifestId);
    }

    public Observable<List<Manifest>> findManifestsByDate(Date date, Manifest.Type type, Manifest.Status status, Entry.ActionType actionType, Manifest.Direction direction) {
        return authInteractor.user()
                .flatMap(user -> {
                    final String defaultRegionId = user.getDefaultRegionId();
                    // Only an UNLOAD action on a LINEHAUL manifest searches by destination region;
                    // any other action on LINEHAUL, or any action on another type, searches by
                    // origin region. direction must not be null, since its value is read on both
                    // branches.
                    if (actionType == Entry.ActionType.UNLOAD && type == Manifest.Type.LINEHAUL) {
                        return manifestRepository.findManifestsByDateAndDestinationRegion(date, defaultRegionId, type, status, direction.value());
                    } else {
                        return manifestRepository.findManifestsByDateAndOriginRegion(date, defaultRegionId, type, status, direction.value());
                    }
                });
    }

    public Single<Manifest> verifyManifestById(final String manifestId, final String checker, final boolean shouldComplete, File imageFile, Verification.VerificationType verificationType) {
        // The location lookup gets two seconds; a timeout, disabled location or missing last
        // location is replaced by a new Location named dummyprovider with default fields, so
        // verification never fails for lack of a location.
        return locationProvider.getLastKnownLocation()
                .timeout(2L, TimeUnit.SECONDS)
                .onErrorReturn(throwable -> new Location("dummyprovider"))
                .flatMap(location -> {
                        final Single<Manifest> verifyManifestById = this.manifestRepository.verifyManifestById(verificationType, manifestId, null, checker, location, imageFile);
                        // loadComplete runs only after verification succeeds, and the manifest
                        // from verification is still returned; a loadComplete error fails the
                        // result.
                        if (shouldComplete) {
                            return verifyManifestById.flatMap(manifest -> manifestRepository.loadComplete(manifestId).toSingleDefault(manifest));
                        }
                        return verifyManifestById;
                    }
                );
    }

    public Completable pickComplete(String manifestId, List<LineItemWithIssue> lineItems){
        return manifestRepository.pickComplete(manifestId, lineItems);
    }

    public Completable uploadImages(final String manifestId, final List<String> images, ImageType type) {
        // Null paths and files that do not exist are skipped. concatMap uploads one file at a time
        // in list order, and toList waits for all results, so the first present error is raised
        // only after every upload has run. An empty or fully filtered list completes.
        return Observable.fromIterable(images)
                .filter(imagePath -> imagePath != null)
                .map(File::new)
                .filter(File::exists)
                .concatMap(file -> manifestRepository.uploadImage(manifestId, type, file))
                .toList()
                .flatMapCompletable(result -> {
                    if (result != null) {
                        for (Optional<Throwable> optional : result) {
                            if (optional.isPresent()) {
                                return Completable.error(optional.get());
                            }
                        }
                    }
                    return Completable.complete();
                });
    }

}
