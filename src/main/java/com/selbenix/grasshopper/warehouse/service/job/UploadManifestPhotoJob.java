/*
 * Background job that uploads photos to a manifest. extras stores the manifest id and photo id
 * list. onRunJob reads them back and calls ManifestInteractor.uploadImages with the bill-of-lading
 * image type, blocking until the upload ends. Both interactor fields are injected before the job
 * runs.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class UploadManifestPhotoJob extends Job {
    /**
     * Public so the job creator and the scheduler can reach it; it must differ from the other job
     * tags.
     */
    public static final String TAG = "upload-manifest-photo";

    private static final String PHOTO_LIST = "photo-list";
    private static final String MANIFEST_ID = "manifest-id";

    @Inject
    protected ManifestInteractor manifestInteractor;
    @Inject
    OrderInteractor orderInteractor;

    /**
     * Creates the bundle to use for uploading photos to a manifest.
     *
     * @param manifestId the manifest id to upload the photos to
     * @param photoList the list of ids needed
     * @return bundle to use
     */
    public static PersistableBundleCompat extras(String manifestId, List<String> photoList) {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        // The array is sized to the list, so toArray fills this array in place and returns it.
        String[] array = new String[photoList.size()];
        extras.putString(MANIFEST_ID, manifestId);
        extras.putStringArray(PHOTO_LIST, photoList.toArray(array));
        return extras;
    }

    @Override
    protected Result onRunJob(Params params) {
        PersistableBundleCompat extras = params.getExtras();
        // The bundle must carry PHOTO_LIST, because the array is passed straight to Arrays.asList.
        String[] photoIds = extras.getStringArray(PHOTO_LIST);
        String manifestId = extras.getString(MANIFEST_ID, null);


        // blockingGet returns the Throwable the upload ended with, or null when it completed.
        Throwable error = manifestInteractor.uploadImages(manifestId, Arrays.asList(photoIds), ImageType.BILL_OF_LADING).blockingGet();

        // That value alone picks SUCCESS or FAILURE.
        return error == null ? Result.SUCCESS : Result.FAILURE;
    }
}
