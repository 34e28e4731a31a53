/*
 * Drives the home-delivery verify screen. Each scanned code is checked against the loaded items. A
 * match is sent to the presenter for verification, and an unknown code shows an error and scanning
 * restarts. The Done menu opens signature capture only after items have loaded and none remain
 * unverified.
 */
package com.selbenix.grasshopper.warehouse.ui.home_delivery.verify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Verification;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanActivity;
import com.selbenix.grasshopper.warehouse.ui.signature.TakeSignatureActivity;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(HomeDeliveryVerifyPresenter.class)
public class HomeDeliveryVerifyActivity extends BaseLineItemScanActivity<HomeDeliveryVerifyPresenter> implements HomeDeliveryVerifyPresenter.View {

    /**
     * Unlike the pick screen, no issues flag is set. The manifest id and the given statuses are
     * passed on with DROP_OFF and the VERIFICATION action.
     */
    public static Intent newIntent(Context context, Manifest manifest, Status... statuses) {
        Intent intent = new Intent(context, HomeDeliveryVerifyActivity.class);
        setExtras(intent, manifest.getId(), Entry.Type.DROP_OFF, Entry.ActionType.VERIFICATION, statuses);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_delivery_verify);
        onActivityCreated();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan_line_item_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_item_done:
                // Done does nothing until the presenter reports loaded items, but the event is
                // still consumed.
                if (getPresenter().hasItemsLoaded()) {
                    if (hasUnverifiedItems()) {
                        Snackbar.make(appBar, R.string.not_all_items_verified, Snackbar.LENGTH_LONG).show();
                    } else {
                        // The PRELOAD_HOME_DELIVERY verification type is passed along with the
                        // manifest id.
                        TakeSignatureActivity.start(this, manifest.getId(), Verification.VerificationType.PRELOAD_HOME_DELIVERY, false);
                    }
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void verifyItem(String scannedQrOrUpcCode) {
        // The scanned code is used directly as the item id for the lookup.
        LineItemWithVerification itemWithVerification = findItemById(scannedQrOrUpcCode);
        if (itemWithVerification != null) {
            // No verification tag is sent for home delivery.
            getPresenter().verifyItem(scannedQrOrUpcCode, null);
        } else {
            // The presenter is bypassed for an unknown code, so scanning must be resumed here or
            // the scanner stays stopped.
            showError(R.string.item_doesnt_belong_to_manifest, 1);
            resumeScanning();
        }
    }

    @Override
    public void onLineItemVerified(String lineItemId, String verificationTag) {
        // The base handling runs first, and then the confirmation shows the verified item's id.
        super.onLineItemVerified(lineItemId, verificationTag);
        Snackbar.make(appBar, getString(R.string.item_verified_successfully, lineItemId), Snackbar.LENGTH_LONG).show();
    }

}
