/*
 * Fragment that shows a ZXing barcode scanner for all formats and passes each decoded text to a
 * Callback set by its host. The camera runs only between onResume and onPause, with the flash
 * setting read from UserInternalStorage. resumeScanning hands the preview back to this fragment
 * after a delay, so the next code can be read.
 */
package com.selbenix.grasshopper.warehouse.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.zxing.Result;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import timber.log.Timber;

public class ScannerFragment extends Fragment implements ZXingScannerView.ResultHandler {

    private static final long SCAN_DELAY = 1000;

    private ZXingScannerView scannerView;
    /**
     * Passed unchanged to startCamera on each resume.
     */
    private int cameraId = -1;
    private Callback callback;

    @Inject
    UserInternalStorage userStorage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scannerView = new ZXingScannerView(getActivity());
        setupFormats();
        return scannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera(cameraId);
        // A RuntimeException from setFlash is only logged, so the camera keeps running and
        // autofocus is still enabled.
        try {
            scannerView.setFlash(userStorage.isCameraFlashEnabled());
        } catch (RuntimeException ex) {
            Timber.e(ex);
        }
        scannerView.setAutoFocus(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The handler is cleared and the camera stopped here so no result arrives while the
        // fragment is paused; onResume sets both up again.
        scannerView.setResultHandler(null);
        scannerView.stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    @Override
    public void handleResult(Result result) {
        // A result that arrives before setScannerCallback, or after onDestroy has cleared the
        // callback, finds no callback and throws IllegalStateException.
        if (callback != null) {
            callback.onScannedText(result.getText());
        } else {
            throw new IllegalStateException("Cannot handle result");
        }
    }

    public void setScannerCallback(Callback callback) {
        this.callback = callback;
    }

    public void resumeScanning() {
        // Waits SCAN_DELAY (1000 ms) through the view's message queue, then gives this fragment
        // back to resumeCameraPreview as the result handler.
        scannerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scannerView.resumeCameraPreview(ScannerFragment.this);
            }
        }, SCAN_DELAY);
    }

    private void setupFormats() {
        if (scannerView != null) {
            scannerView.setFormats(ZXingScannerView.ALL_FORMATS);
        }
    }

    public interface Callback {
        void onScannedText(String text);
    }
}
