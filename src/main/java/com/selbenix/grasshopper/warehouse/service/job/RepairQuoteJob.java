/*
 * Background job that submits a repair quote. extras packs the order id, line item ids, images,
 * expected time, parts cost and description into a persistable bundle. onRunJob unpacks them under
 * the same keys and calls OrderInteractor.repairQuote, blocking the worker thread until it
 * finishes.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class RepairQuoteJob extends Job {
    /**
     * The job creator's switch and the scheduler both use this tag, so it must stay distinct from
     * the other jobs' tags.
     */
    static final String TAG = "report-quote";

    private static final String ORDER_ID = "order-id";
    private static final String LINE_ITEM_IDS = "line-item-ids";
    private static final String IMAGE_LIST = "image-list";
    private static final String TOTAL_EXPECTED_TIME = "total-expected-time";
    private static final String COST_OF_MATERIALS = "cost-of-materials";
    private static final String DESCRIPTION = "description";

    @Inject
    OrderInteractor orderInteractor;

    public static PersistableBundleCompat extras(String orderId, List<String> lineItemIds, List<String> imageList, long totalExpectedTime, double totalCostOfParts, String description) {
        PersistableBundleCompat extras = new PersistableBundleCompat();

        extras.putString(ORDER_ID, orderId);
        // Both lists must be non-null; each is copied into an array sized to the list.
        extras.putStringArray(LINE_ITEM_IDS, lineItemIds.toArray(new String[lineItemIds.size()]));
        extras.putStringArray(IMAGE_LIST, imageList.toArray(new String[imageList.size()]));
        extras.putLong(TOTAL_EXPECTED_TIME, totalExpectedTime);
        // The totalCostOfParts parameter is stored under COST_OF_MATERIALS and read back as
        // costOfMaterials.
        extras.putDouble(COST_OF_MATERIALS, totalCostOfParts);
        extras.putString(DESCRIPTION, description);
        return extras;
    }

    @Override
    protected Result onRunJob(Params params) {
        PersistableBundleCompat bundleCompat = params.getExtras();
        String orderId = bundleCompat.getString(ORDER_ID, null);
        List<String> lineItemIds = Arrays.asList(bundleCompat.getStringArray(LINE_ITEM_IDS));
        List<String> imageList = Arrays.asList(bundleCompat.getStringArray(IMAGE_LIST));
        long totalExpectedTime = bundleCompat.getLong(TOTAL_EXPECTED_TIME, -1L);
        // Defaults when a key is missing: null for the strings, -1 for the time and 0.00 for the
        // cost.
        double costOfMaterials = bundleCompat.getDouble(COST_OF_MATERIALS, 0.00);
        String description = bundleCompat.getString(DESCRIPTION, null);


        // Null from blockingGet maps to SUCCESS; any non-null value maps to FAILURE.
        return orderInteractor.repairQuote(orderId, lineItemIds, imageList, totalExpectedTime, costOfMaterials, description).blockingGet() == null ? Result.SUCCESS : Result.FAILURE;
    }
}
