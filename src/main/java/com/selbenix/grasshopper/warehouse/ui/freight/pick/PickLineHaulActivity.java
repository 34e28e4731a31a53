/*
 * Line haul pick screen that reuses the generic two-scan pick flow with PickLineHaulPresenter. It
 * only adds a factory for its launch intent.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.pick;

import android.content.Context;
import android.content.Intent;

import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PickLineHaulPresenter.class)
public class PickLineHaulActivity extends BaseScanPickLineItemActivity<PickLineHaulPresenter>
        implements PickLineHaulPresenter.View {

    /**
     * The entry type is passed as null, so only the manifest id and action type select what this
     * screen works on.
     */
    public static Intent newIntent(Context context, Manifest manifest, Entry.ActionType actionType) {
        Intent intent = new Intent(context, PickLineHaulActivity.class);
        setExtras(intent, manifest, null, actionType);
        return intent;
    }

}
