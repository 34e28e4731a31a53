/*
 * Lets the user sign, and optionally edit notes, for an order action held in the shared intent
 * from OrderActionHelper, then moves on to OrderActionPreviewActivity. On a fresh start, notes and
 * any earlier signature path are read from that intent, and the pad is refilled from that file
 * once fragments resume. When the signature fragment reports onNext, the bitmap is written to a
 * JPEG. Its path and the current notes text go back into the same intent, and the preview opens
 * with the prefix and minimum photo count given at start.
 */
package com.selbenix.grasshopper.warehouse.ui.signature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.selbenix.grasshoper.core.signature.SignatureFragment;
import com.selbenix.grasshoper.core.util.StorageUtil;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.TouchActivity;
import com.selbenix.grasshopper.warehouse.ui.order.OrderActionHelper;
import com.selbenix.grasshopper.warehouse.ui.order.preview.OrderActionPreviewActivity;

import java.io.File;

public class TakeSignatureAndNotesActivity extends TouchActivity {

    private static final String EXTRA_SUPPORT_NOTES = "support_notes";
    private static final String EXTRA_FILENAME_PREFIX = "filename_prefix";
    private static final String EXTRA_MIN_PHOTOS_COUNT = "min_photos_count";

    public static final String TAG = TakeSignatureAndNotesActivity.class.getSimpleName();

    /**
     * filenamePrefix and minPhotoCount are only passed on to OrderActionPreviewActivity;
     * supportNotes decides whether the notes field is shown.
     */
    public static void start(final Activity from, final boolean supportNotes, final String filenamePrefix,
                             final int minPhotoCount) {
        final Intent intent = new Intent(from, TakeSignatureAndNotesActivity.class)
                .putExtra(EXTRA_SUPPORT_NOTES, supportNotes)
                .putExtra(EXTRA_FILENAME_PREFIX, filenamePrefix)
                .putExtra(EXTRA_MIN_PHOTOS_COUNT, minPhotoCount);
        from.startActivity(intent);
    }

    @BindView(R.id.notes) EditText notes;

    private SignatureFragment signatureFragment;
    /**
     * Shared action intent: the signature path and notes are read from it and written into it
     * instead of being returned as an activity result.
     */
    private Intent actionIntent;
    private String filenamePrefix;
    private int minPhotoCount;
    /**
     * True only when created without saved state, so the stored signature is drawn onto the pad at
     * most once per fresh start.
     */
    private boolean isFromOnCreate;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_signature_and_notes);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);

        actionIntent = OrderActionHelper.getIntent();
        filenamePrefix = getIntent().getStringExtra(EXTRA_FILENAME_PREFIX);
        minPhotoCount = getIntent().getIntExtra(EXTRA_MIN_PHOTOS_COUNT, 0);
        // Notes are prefilled even when the field is hidden below, so in that case onNext writes
        // the earlier notes back unchanged.
        notes.setText(OrderActionHelper.extractNotes(actionIntent));
        if (!getIntent().getBooleanExtra(EXTRA_SUPPORT_NOTES, false)) {
            notes.setVisibility(View.GONE);
        }

        // Looked up by id in the layout set above; bindListeners relies on it being present.
        signatureFragment = (SignatureFragment) getSupportFragmentManager()
                .findFragmentById(R.id.signature_fragment);

        bindListeners();
        isFromOnCreate = savedInstanceState == null;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (!isFromOnCreate) {
            return;
        }
        final String signaturePath = OrderActionHelper.extractSignature(actionIntent);
        // The fragment's view may still be null here; then nothing is restored, and the flag is
        // still cleared below.
        if (!TextUtils.isEmpty(signaturePath) && signatureFragment.getView() != null) {
            final SignaturePad signaturePad = signatureFragment.getView()
                    .findViewById(R.id.signature_pad);
            // Posted to the pad's message queue so the bitmap is set after the current layout
            // pass; the fragment is then told that signing has started.
            signaturePad.post(() -> {
                signaturePad.setSignatureBitmap(BitmapFactory.decodeFile(signaturePath));
                signatureFragment.onStartSigning();
            });
        }
        isFromOnCreate = false;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every item counts as handled; only Up has an effect.
        return true;
    }

    private void bindListeners() {
        signatureFragment.setCallbackSignature(new SignatureFragment.Callback() {
            @Override
            public void onClearedSignature() {
                Log.d(TAG, "onClearedSignature()");
            }

            @Override
            public void onNext(final Bitmap signatureBitmap) {
                // Saving comes first so the intent holds the new file path before the preview
                // screen opens.
                OrderActionHelper.setSignature(actionIntent, saveSignature(signatureBitmap));
                OrderActionHelper.setNotes(actionIntent, notes.getText().toString());
                OrderActionPreviewActivity.start(TakeSignatureAndNotesActivity.this, filenamePrefix, minPhotoCount);
            }
        });
    }

    private String saveSignature(final Bitmap signatureBitmap) {
        final File file = StorageUtil.getPathFileByName(this,
                "signature_" + System.currentTimeMillis() + ".jpg");
        // The bitmap is written exactly as the fragment supplies it, with no white background
        // added.
        StorageUtil.savePhoto(file, signatureBitmap);
        // Tells the media scanner about the new file; no MIME type or completion callback is
        // given.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }
}
