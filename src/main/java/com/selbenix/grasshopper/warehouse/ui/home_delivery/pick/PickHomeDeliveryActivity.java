package com.selbenix.grasshopper.warehouse.ui.home_delivery.pick;

import android.content.Context;
import android.content.Intent;

import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.ui.freight.pick.BaseScanPickLineItemActivity;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PickHomeDeliveryPresenter.class)
public class PickHomeDeliveryActivity extends BaseScanPickLineItemActivity<PickHomeDeliveryPresenter> implements PickHomeDeliveryPresenter.View {

    /**
     * Builds the pick intent for home delivery. The manifest's id is stored, together with
     * DROP_OFF entries, the BUILD action and the issues flag.
     */
    public static Intent newIntent(Context context, Manifest manifest) {
        Intent intent = new Intent(context, PickHomeDeliveryActivity.class);
        setExtras(intent, manifest, Entry.Type.DROP_OFF, Entry.ActionType.BUILD);
        return intent;
    }
}
