/*
 * Runs the scan screen that verifies the line items of a home-delivery delux manifest. It builds
 * on the shared scan activity, and the RequiresPresenter annotation creates
 * HomeDeliveryDeluxPresenter for it. A scanned barcode is checked against the loaded items: a
 * known one goes to the presenter for verification, and an unknown one shows an error before
 * scanning resumes. The done menu item opens signature capture only after items are loaded and
 * none remain unverified.
 */
package com.selbenix.grasshopper.warehouse.ui.home_delivery.delux;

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
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanActivity;
import com.selbenix.grasshopper.warehouse.ui.signature.TakeSignatureActivity;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(HomeDeliveryDeluxPresenter.class)
public class HomeDeliveryDeluxActivity extends BaseLineItemScanActivity<HomeDeliveryDeluxPresenter> implements HomeDeliveryDeluxPresenter.View {

    public static Intent newIntent(Context context, Manifest manifest) {
        Intent intent = new Intent(context, HomeDeliveryDeluxActivity.class);
        // The intent carries the manifest id and the HOME_DELIVERY_DELUX entry action, with null
        // passed for the second extra.
        setExtras(intent, manifest.getId(), null, Entry.ActionType.HOME_DELIVERY_DELUX);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_delivery_delux);

        // Runs after setContentView, so the layout is already in place for the base class's setup.
        onActivityCreated();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan_line_item_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_done) {
            // Before any items load, the tap does nothing, yet true is still returned so the
            // selection does not fall through to the base class.
            if (getPresenter().hasItemsLoaded()) {
                if (hasUnverifiedItems()) {
                    Snackbar.make(appBar, R.string.not_all_items_verified, Snackbar.LENGTH_LONG).show();
                } else {
                    // Signature capture receives the return-to-vendor verification type for this
                    // manifest.
                    TakeSignatureActivity.start(this, manifest.getId(), Verification.VerificationType.RETURN_TO_VENDOR_VERIFICATION, false);
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void verifyItem(String barcode) {
        // The barcode is looked up as an item id; a match is sent to the presenter with no
        // verification code.
        if (findItemById(barcode) != null) {
            getPresenter().verifyItem(barcode, null);
        } else {
            showError(R.string.item_doesnt_belong_to_manifest, 1);
            // Resumes scanning so the next barcode can be read after the error is shown.
            resumeScanning();
        }
    }

    @Override
    public void onLineItemVerified(String barcode, String verificationCode) {
        // The base handling runs first, then a long snackbar names the verified barcode.
        super.onLineItemVerified(barcode, verificationCode);
        Snackbar.make(appBar, getString(R.string.item_verified_successfully, barcode), Snackbar.LENGTH_LONG).show();
    }
}
