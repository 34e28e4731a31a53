/*
 * Schedules the app's background jobs. Each public method builds extras with the matching job
 * class's own extras method and passes that class's TAG and the extras to createJob. createJob
 * applies one shared policy for timing, back-off and network, and the method returns the id from
 * schedule(). The job creator later uses the tag to rebuild the right class, so tag and extras
 * must come from the same job class.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ScheduledActionCreator {

    /**
     * The job may start no earlier than 1 s after scheduling and should run within 1 day, which is
     * 86 400 000 ms.
     */
    private static final long START_EXECUTION_WINDOW_MS = TimeUnit.SECONDS.toMillis(1L);
    private static final long END_EXECUTION_WINDOW_MS = TimeUnit.DAYS.toMillis(1L);


    private ScheduledActionCreator() {}


    public static int scheduleFailDeluxJob(List<LineItemInfo> items) {

        PersistableBundleCompat extras = FailDeluxJob.extras(items);
        // schedule returns the job id assigned by the job manager.
        return createJob(FailDeluxJob.TAG, extras).schedule();
    }
    public static int scheduleRepairQuoteJob(String orderId, List<String> lineItemIds, List<String> imageList, long totalExpectedTime, double totalCostOfParts, String description) {

        PersistableBundleCompat extras = RepairQuoteJob.extras(orderId, lineItemIds, imageList, totalExpectedTime, totalCostOfParts, description);
        return createJob(RepairQuoteJob.TAG, extras).schedule();
    }

    public static int scheduleAssemblyQuoteJob(String orderId, List<String> imageList, long totalExpectedTime, String description) {

        PersistableBundleCompat extras = AssemblyQuoteJob.extras(orderId, imageList, totalExpectedTime, description);
        return createJob(AssemblyQuoteJob.TAG, extras).schedule();
    }
    public static int scheduleAttachInspection(String orderId, String itemId, List<String> photoList) {

        PersistableBundleCompat extras = UploadOrderPhotoJob.extras(orderId, itemId, photoList);
        return createJob(UploadOrderPhotoJob.TAG, extras).schedule();
    }

    public static int scheduleAttachManifestImage(String manifestId, List<String> photoList) {

        PersistableBundleCompat extras = UploadManifestPhotoJob.extras(manifestId, photoList);
        return createJob(UploadManifestPhotoJob.TAG, extras).schedule();
    }

    private static JobRequest createJob(String tag, PersistableBundleCompat extras) {
        return new JobRequest.Builder(tag)
                .setExecutionWindow(START_EXECUTION_WINDOW_MS, END_EXECUTION_WINDOW_MS)
                .setBackoffCriteria(6_000L, JobRequest.BackoffPolicy.LINEAR)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setExtras(extras)
                .build();
    }
}
