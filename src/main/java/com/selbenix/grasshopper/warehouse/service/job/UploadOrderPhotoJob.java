/*
 * Background job that uploads inspection photos for an order item. extras stores the order id,
 * item id and photo id list. onRunJob reads them back and calls OrderInteractor.uploadImages with
 * the INSPECTION image type and the item id, blocking until the upload ends.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class UploadOrderPhotoJob extends Job {
    public static final String TAG = "upload-photo";

    private static final String PHOTO_LIST = "photo-list";
    private static final String ORDER_ID = "order-id";
    private static final String ITEM_ID = "item-id";

    @Inject
    OrderInteractor orderInteractor;

    public static PersistableBundleCompat extras(String orderId, String itemId, List<String> list) {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        // The array is sized to the list, so toArray fills and returns this same array.
        String[] array = new String[list.size()];
        extras.putString(ORDER_ID, orderId);
        extras.putString(ITEM_ID, itemId);
        extras.putStringArray(PHOTO_LIST, list.toArray(array));
        return extras;
    }

    @Override
    protected Result onRunJob(Params params) {
        PersistableBundleCompat extras = params.getExtras();
        // PHOTO_LIST must be present, since the array goes straight into Arrays.asList.
        String[] photoIds = extras.getStringArray(PHOTO_LIST);
        String orderId = extras.getString(ORDER_ID, null);
        String itemId = extras.getString(ITEM_ID, null);

        // blockingGet yields the error the upload ended with, or null on completion.
        Throwable error = orderInteractor.uploadImages(orderId, Arrays.asList(photoIds), ImageType.INSPECTION, itemId).blockingGet();

        // Null maps to SUCCESS; any error maps to FAILURE.
        return error == null ? Result.SUCCESS : Result.FAILURE;
    }
}
