/*
 * Builds and reads the Intent that carries an order action's results: order id, action id, photo
 * paths, signature and notes, each under a fixed extra key. newIntent creates the intent and also
 * keeps it in a static field, so getIntent returns the last one built until clearIntent drops it
 * or another newIntent replaces it. The setters and addPhotos write into whatever intent is passed
 * in, and the extract methods read the same keys back.
 */
package com.selbenix.grasshopper.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class OrderActionHelper {

    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_ACTION_ID = "action_id";
    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_IMAGE_SIGNATURE = "signature";
    public static final String EXTRA_NOTES = "notes";

    /**
     * Shared by every caller of this class; only the newIntent overloads set it and only
     * clearIntent nulls it.
     */
    private static Intent actionIntent;

    public static Intent newIntent(Context context, String orderId, int actionId) {
        actionIntent = new Intent()
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_ACTION_ID, actionId);

        return actionIntent;
    }

    public static Intent newIntent(Context context, String orderId, int actionId, List<String> photos) {
        actionIntent = newIntent(context, orderId, actionId);
        setPhotos(actionIntent, photos);

        return actionIntent;
    }

    public static void clearIntent() {
        actionIntent = null;
    }

    public static void setPhotos(Intent intent, List<String> photos) {
        // Stores an ArrayList copy so extractPhotos can read it back with getStringArrayListExtra;
        // a null list stores null under the key.
        intent.putExtra(EXTRA_PHOTOS, photos != null ? new ArrayList<>(photos) : null);
    }

    public static void addPhotos(Intent intent, ArrayList<String> photos) {

        // Null or empty input leaves the intent untouched; otherwise new paths go after the
        // existing ones and duplicates are skipped, e.g. existing [a, b] plus [b, c] gives [a, b,
        // c].
        if (photos != null && photos.size() > 0) {
            List<String> existingPhotos = extractPhotos(intent);

            if (existingPhotos == null) {
                existingPhotos = new ArrayList<>(photos);
            } else {
                for (String photo : photos) {
                    if (!existingPhotos.contains(photo)) {
                        existingPhotos.add(photo);
                    }
                }

            }

            setPhotos(intent, existingPhotos);
        }
    }

    public static void setSignature(Intent intent, String signature) {
        intent.putExtra(EXTRA_IMAGE_SIGNATURE, signature);
    }

    public static void setNotes(Intent intent, String notes) {
        intent.putExtra(EXTRA_NOTES, notes);
    }

    public static String extractOrderId(Intent intent) {
        return intent.getStringExtra(EXTRA_ORDER_ID);
    }

    public static List<String> extractPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_PHOTOS);
    }

    public static String extractSignature(Intent intent) {
        return intent.getStringExtra(EXTRA_IMAGE_SIGNATURE);
    }

    public static String extractNotes(Intent intent) {
        return intent.getStringExtra(EXTRA_NOTES);
    }

    public static Intent getIntent() {
        return actionIntent;
    }

    public static int extractActionId(Intent intent) {
        // Returns 0 when no action id was stored.
        return intent.getIntExtra(EXTRA_ACTION_ID, 0);
    }
}
