/*
 * Captures a handwritten signature for one manifest and submits it through TakeSignaturePresenter
 * to verify the manifest. The start method packs a manifest id, a verification type and a complete
 * flag into the intent. onCreate reads them back into fields, and the presenter reads those fields
 * through the View getters. The Done item is enabled once drawing starts. Tapping it saves the pad
 * as a white-backed JPEG, keeps the path, and has the presenter send it. Success plays a sound and
 * returns to MainActivity. Errors play a sound and show a snackbar, except Google API connection
 * errors, which go to the availability handler together with verifyManifest as its callback.
 * GeolocationService runs for the manifest only while the activity is resumed.
 */
package com.selbenix.grasshopper.warehouse.ui.signature;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshoper.core.util.StorageUtil;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Verification;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.tracker.GeolocationService;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.main.MainActivity;
import com.selbenix.grasshopper.warehouse.ui.util.GoogleApiAvailabilityHandler;
import com.selbenix.grasshopper.warehouse.ui.util.SoftInputUtil;
import com.selbenix.grasshopper.warehouse.ui.util.SoundHelper;
import com.patloew.rxlocation.GoogleApiConnectionException;

import java.io.File;

import nucleus.factory.RequiresPresenter;

import timber.log.Timber;

/**
 * Nucleus creates the TakeSignaturePresenter named here and attaches this activity as its View, so
 * the presenter calls back into the View methods below.
 */
@RequiresPresenter(TakeSignaturePresenter.class)
public class TakeSignatureActivity extends DaggerNucleusAppCompatActivity<TakeSignaturePresenter, ActivityComponent>
        implements TakeSignaturePresenter.View, SignaturePad.OnSignedListener {

    /**
     * Intent extra keys: start writes them and onCreate reads them back, so both sides must use
     * these same constants.
     */
    private static final String EXTRA_MANIFEST_ID = "manifest_id";
    private static final String EXTRA_VERIFICATION_TYPE = "verification_type";
    private static final String EXTRA_DO_COMPLETE = "do_complete";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.appbar) AppBarLayout appBar;
    @BindView(R.id.signature_pad) SignaturePad signatureView;

    private String manifestId;
    /**
     * Path of the last saved signature JPEG. onDone sets it, and verifyManifest reuses it when the
     * availability handler calls back; that call does nothing while it is still null or empty.
     */
    private String signaturePath;
    private boolean doComplete;

    private ProgressDialog progressDialog;

    private MenuItem doneMenuItem;

    private SoundHelper soundHelper;

    private GoogleApiAvailabilityHandler googleApiAvailHandler;

    private Verification.VerificationType verificationType;

    /**
     * True between the pad's onSigned and onClear callbacks; onDone ignores Done taps while it is
     * false, even if the menu item is enabled.
     */
    private boolean isSigned;

    /**
     * The verification type travels as a Serializable extra, which is why onCreate casts it back;
     * a missing complete flag is read as false.
     */
    public static void start(final Context from, final String manifestId,
                             final Verification.VerificationType verificationType, final boolean doComplete) {
        final Intent intent = new Intent(from, TakeSignatureActivity.class)
                .putExtra(EXTRA_MANIFEST_ID, manifestId)
                .putExtra(EXTRA_VERIFICATION_TYPE, verificationType)
                .putExtra(EXTRA_DO_COMPLETE, doComplete);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_take_signature);
        // Must follow setContentView so the toolbar, app bar and pad exist when their fields are
        // filled.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        soundHelper = new SoundHelper(this);

        manifestId = getIntent().getStringExtra(EXTRA_MANIFEST_ID);
        verificationType = (Verification.VerificationType) getIntent().getSerializableExtra(EXTRA_VERIFICATION_TYPE);
        doComplete = getIntent().getBooleanExtra(EXTRA_DO_COMPLETE, false);

        signatureView.setOnSignedListener(this);
        // Receives the saved state so the handler can restore what it stored in
        // onSaveInstanceState.
        googleApiAvailHandler = new GoogleApiAvailabilityHandler(this, savedInstanceState);
    }

    @Override
    protected ActivityComponent presenterComponent() {
        // Presenter dependencies come from a subcomponent of the app-wide component.
        return App.getAppComponent().plus();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_load_take_signature, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_item_done:
                onDone();
                break;
        }
        // Every item is reported as handled, including ones that match no case above.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        doneMenuItem = menu.findItem(R.id.menu_item_done);
        // Done is disabled whenever the menu is prepared; onStartSigning turns it on and onClear
        // turns it off again.
        doneMenuItem.setEnabled(false);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Order matters: the JPEG must exist and its path be stored before the presenter builds a File
     * from it, and verifyManifest later reuses the same path.
     */
    private void onDone() {
        if (!isSigned) {
            return;
        }
        signaturePath = saveSignature();
        SoftInputUtil.hideSoftInputMethod(this);
        getPresenter().verifyManifest(signaturePath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        googleApiAvailHandler.onResume();
        // Geolocation runs for this manifest only while the activity is in the foreground; onPause
        // stops it.
        GeolocationService.start(this, manifestId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GeolocationService.stop(this);
    }

    @Override
    protected void onDestroy() {
        soundHelper.release();
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // Indeterminate and not cancelable, so the user cannot dismiss it while the request
            // runs; the else branch dismisses the dialog from the last show call.
            progressDialog = ProgressDialog.show(this, null,
                    getString(R.string.verify_in_progress), true, false);
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Callback for the availability handler: resends the last saved signature, and does nothing
     * when onDone has not produced a path yet.
     */
    private void verifyManifest() {
        if (!TextUtils.isEmpty(signaturePath)) {
            getPresenter().verifyManifest(signaturePath);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        googleApiAvailHandler.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The handler returns true when it consumed this result, and then the default handling is
        // skipped.
        if (googleApiAvailHandler.onActivityResult(requestCode, resultCode, this::verifyManifest)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onError(final Throwable throwable) {
        soundHelper.playError();
        Timber.e(throwable);
        // Connection errors the handler accepts are left to it, with verifyManifest as its
        // follow-up; anything else falls through to a snackbar showing the exception message.
        if (throwable instanceof GoogleApiConnectionException &&
                googleApiAvailHandler.onGoogleApiError((GoogleApiConnectionException) throwable, this::verifyManifest)) {
            return;
        }
        Snackbar.make(appBar, throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onManifestVerified(final Manifest manifest) {
        soundHelper.playSuccess();
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task is reused, and the
        // activities above it, this one included, are finished instead of a new copy being
        // stacked.
        startActivity(new Intent(this, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public boolean isDoComplete() {
        return doComplete;
    }

    @Override
    public String getManifestId() {
        return manifestId;
    }

    @Override
    public Verification.VerificationType getVerificationType() {
        return verificationType;
    }

    private String saveSignature() {
        final Bitmap signatureBitmap = signatureView.getSignatureBitmap();
        // Same size as the pad's bitmap, so a 600 by 300 signature yields a 600 by 300 image.
        Bitmap bmOverlay = Bitmap.createBitmap(signatureBitmap.getWidth(), signatureBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Draw the signature over a white background so the saved JPEG has no transparent areas
        final Canvas canvas = new Canvas(bmOverlay);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(signatureBitmap, 0, 0, null);
        // The name carries the current milliseconds, so at 1234 ms the file is signature_1234.jpg,
        // and later saves create new files rather than overwrite.
        final File path = StorageUtil.getPathFileByName(this, "signature_" + System.currentTimeMillis() + ".jpg");
        StorageUtil.savePhoto(path, bmOverlay);
        return path.getAbsolutePath();
    }

    @Override
    public ErrorView error() {
        // Errors routed through this ErrorView play the error sound and show only the message,
        // without logging the throwable.
        return (message) -> {
            soundHelper.playError();
            Snackbar.make(appBar, message, Snackbar.LENGTH_SHORT).show();
        };
    }

    @Override
    public void onStartSigning() {
        // The first stroke is enough to enable Done; onSigned later marks the pad as signed.
        doneMenuItem.setEnabled(true);
    }

    @Override
    public void onSigned() {
        isSigned = true;
    }

    @Override
    public void onClear() {
        isSigned = false;
        doneMenuItem.setEnabled(false);
    }
}
