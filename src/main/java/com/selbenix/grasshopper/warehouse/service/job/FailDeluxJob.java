/*
 * Background job that reports failed line items. extras and onRunJob hand bundle packing and
 * unpacking to JobBundleHelper. The rebuilt list is passed to OrderInteractor.failedDelux, and the
 * job blocks until that call finishes.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;

import java.util.List;

import javax.inject.Inject;

public class FailDeluxJob extends Job {
    static final String TAG = "fail-delux";


    @Inject
    OrderInteractor orderInteractor;


    public static PersistableBundleCompat extras(List<LineItemInfo> lineItems) {
        return JobBundleHelper.extras(lineItems);
    }

    @Override
    protected Result onRunJob(Params params) {
        List<LineItemInfo> info = JobBundleHelper.recreateListOfLineItemInfo(params);

        // A null blockingGet result means SUCCESS; anything else gives FAILURE.
        return orderInteractor.failedDelux(info).blockingGet() == null ? Result.SUCCESS : Result.FAILURE;
    }
}
