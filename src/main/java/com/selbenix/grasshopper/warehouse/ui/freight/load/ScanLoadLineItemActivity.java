/*
 * Scanning screen for loading line items onto a manifest. Nucleus creates the presenter named in
 * the annotation, and the base scan activity drives scanning. Each scanned id is checked against
 * the manifest on the device before the presenter verifies it. A successful verification shows a
 * confirmation snackbar, and the done menu item opens signature capture for load verification.
 */
package com.selbenix.grasshopper.warehouse.ui.freight.load;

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

@RequiresPresenter(ScanLoadLineItemPresenter.class)
public class ScanLoadLineItemActivity extends
        BaseLineItemScanActivity<ScanLoadLineItemPresenter> implements ScanLoadLineItemPresenter.View {

    /**
     * The intent carries only the manifest id, a null second value and the LOAD action; the base
     * class's setExtras stores them.
     */
    public static Intent newIntent(Context context, Manifest manifest) {
        Intent intent = new Intent(context, ScanLoadLineItemActivity.class);
        setExtras(intent, manifest.getId(),null, Entry.ActionType.LOAD);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_load_line_item);

        // Runs the base activity's setup after the layout has been set.
        onActivityCreated();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan_line_item_done, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_done:
                // Opens signature capture without finishing this screen, so it stays on the back
                // stack.
                TakeSignatureActivity.start(this, manifest.getId(),
                        Verification.VerificationType.LINEHAUL_LOAD_VERIFICATION, true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onLineItemVerified(String lineItemId, String verificationCode) {
        // The base handling runs first. The snackbar shows lineItemId, not verificationCode.
        super.onLineItemVerified(lineItemId, verificationCode);
        Snackbar.make(appBar, getString(R.string.item_was_added_successfully, lineItemId), Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void verifyItem(String id) {
        // An id not found in the loaded manifest is rejected here, with no presenter call.
        if (findItemById(id) == null) {
            showError(R.string.item_doesnt_belong_to_manifest, Snackbar.LENGTH_LONG);
            // Scanning is restarted here, because no verification result will follow for this id.
            resumeScanning();
        } else {
            // The second argument is passed as null for load verification.
            getPresenter().verifyItem(id, null);
        }
    }
}
