/*
 * Background job that submits an assembly quote for an order. extras packs the order id, image
 * list, expected time and description into a persistable bundle under fixed keys. onRunJob reads
 * them back under the same keys and calls OrderInteractor.assemblyQuote synchronously. The
 * orderInteractor field must be injected before the job runs.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AssemblyQuoteJob extends Job {
    /**
     * The job creator switches on this tag to build this class, so it must differ from every other
     * job's tag.
     */
    static final String TAG = "assembly-quote";

    private static final String ORDER_ID = "order-id";
    private static final String IMAGE_LIST = "image-list";
    private static final String TOTAL_EXPECTED_TIME = "total-expected-time";
    private static final String DESCRIPTION = "description";

    @Inject
    OrderInteractor orderInteractor;

    public static PersistableBundleCompat extras(String orderId, List<String> imageList, long totalExpectedTime, String description) {
        PersistableBundleCompat extras = new PersistableBundleCompat();

        extras.putString(ORDER_ID, orderId);
        // imageList must be non-null; it is copied into an array sized to the list.
        extras.putStringArray(IMAGE_LIST, imageList.toArray(new String[imageList.size()]));
        extras.putLong(TOTAL_EXPECTED_TIME, totalExpectedTime);
        extras.putString(DESCRIPTION, description);
        return extras;
    }

    @Override
    protected Result onRunJob(Params params) {
        PersistableBundleCompat bundleCompat = params.getExtras();
        String orderId = bundleCompat.getString(ORDER_ID, null);
        List<String> imageList = Arrays.asList(bundleCompat.getStringArray(IMAGE_LIST));
        // Missing values fall back to null for the strings and to -1 for the expected time.
        long totalExpectedTime = bundleCompat.getLong(TOTAL_EXPECTED_TIME, -1L);
        String description = bundleCompat.getString(DESCRIPTION, null);


        // blockingGet holds the job's worker thread until the call ends. A null result maps to
        // SUCCESS and any non-null result maps to FAILURE.
        return orderInteractor.assemblyQuote(orderId, imageList, totalExpectedTime, description).blockingGet() == null ? Result.SUCCESS : Result.FAILURE;
    }
}
