/*
 * Converts a list of LineItemInfo to and from a job's persistable extras. Each item becomes a
 * nested bundle holding its id, description and optional image array, stored in the outer bundle
 * under the item's own id. recreateListOfLineItemInfo walks the outer keys and rebuilds one
 * LineItemInfo per nested bundle. The two directions must agree on the ID, DESCRIPTION and
 * IMAGE_LIST keys.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class JobBundleHelper {
    private static final String ID = "id";
    private static final String IMAGE_LIST =  "image-list";
    private static final String DESCRIPTION =  "description";




    private JobBundleHelper() {}

    /**
     * @param items Create the extras for fail delux
     * @return the bundle
     */
    static PersistableBundleCompat extras(List<LineItemInfo> items) {
        // The outer bundle holds only the nested item bundles, one per distinct item id.
        PersistableBundleCompat extras = new PersistableBundleCompat();
        for (LineItemInfo info : items) {
            // Because items are keyed by id, a later item with the same id replaces an earlier
            // one: items a, b, a yield two nested bundles, with the second a kept.
            extras.putPersistableBundleCompat(info.getItemId(), extraForItem(info));
        }
        return extras;
    }

    private static PersistableBundleCompat extraForItem(LineItemInfo info) {
        PersistableBundleCompat bundle = new PersistableBundleCompat();
        List<String> images = info.getImages();
        bundle.putString(ID, info.getItemId());
        bundle.putString(DESCRIPTION, info.getDescription());
        // A null image list writes no IMAGE_LIST key, while an empty list still writes an empty
        // array. Null and empty therefore come back as different values.
        if (images != null) {
            String[] stringArray = new String[images.size()];
            images.toArray(stringArray);
            bundle.putStringArray(IMAGE_LIST, stringArray);
        }

        return bundle;
    }

    static List<LineItemInfo> recreateListOfLineItemInfo(Job.Params params) {
        PersistableBundleCompat extras = params.getExtras();
        Set<String> keySet = extras.keySet();
        // Every top-level key is read as a nested item bundle, so the outer bundle must hold
        // nothing else. The list follows keySet iteration order, which need not match the order
        // given to extras.
        List<LineItemInfo> toReturn = new ArrayList<>(keySet.size());

        for (String id : keySet) {
            PersistableBundleCompat itemExtras = extras.getPersistableBundleCompat(id);
            toReturn.add(recreateLineItemInfo(itemExtras));

        }

        return toReturn;
    }

    private static LineItemInfo recreateLineItemInfo(PersistableBundleCompat extras) {
        LineItemInfo info = new LineItemInfo();
        // Missing id or description strings come back as null.
        info.setItemId(extras.getString(ID, null));
        info.setDescription(extras.getString(DESCRIPTION, null));
        // the image list is only stored when the item had images
        String[] images = extras.getStringArray(IMAGE_LIST);
        info.setImages(images == null ? null : Arrays.asList(images));

        return info;
    }
}
