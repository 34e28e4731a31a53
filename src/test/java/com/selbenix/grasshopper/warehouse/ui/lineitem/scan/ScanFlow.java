package com.selbenix.grasshopper.warehouse.ui.lineitem.scan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.Result;
import com.selbenix.grasshoper.core.camera.CameraActivity;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.ScannerFragment;
import com.selbenix.grasshopper.warehouse.ui.lineitem.list.LineItemsFragment;
import com.selbenix.grasshopper.warehouse.ui.manifest.list.ManifestListFragment;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps shared by the manifest job tests: drawer, tile, manifest list, scan screens, camera and jobs. */
public final class ScanFlow {

    /** The permissions MainActivity asks for. */
    private static final String[] PERMISSIONS = {
            android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.VIBRATE,
            android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN,
            android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            android.Manifest.permission.INTERNET, android.Manifest.permission.RECEIVE_BOOT_COMPLETED,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};

    private ScanFlow() {
    }

    /** Logs in as alice, who granted the app's permissions: the main screen. */
    public static AppCompatActivity logIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return (AppCompatActivity) AppRun.logIn("alice", "alice123");
    }

    /** Picks the drawer destination, then the tile; returns the tile's list once loaded. */
    public static ManifestListFragment openList(AppCompatActivity main, int drawerId, int tileId) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(drawerId, 0);
        AppRun.waitFor(() -> main.findViewById(tileId) != null);
        main.findViewById(tileId).performClick();
        AppRun.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof ManifestListFragment);
        ManifestListFragment list = (ManifestListFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        AppRun.waitFor(() -> list.getView().findViewById(R.id.dashboard_progress).getVisibility() != View.VISIBLE);
        return list;
    }

    /** The manifest ids the list shows. */
    @SuppressWarnings("unchecked")
    public static List<String> shown(ManifestListFragment list) {
        RecyclerView rows = list.getView().findViewById(R.id.manifest_list);
        List<String> ids = new ArrayList<>();
        if (rows.getVisibility() == View.VISIBLE) {
            BaseAdapter<Manifest> adapter = (BaseAdapter<Manifest>) rows.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ids.add(adapter.getItem(i).getId());
            }
        }
        return ids;
    }

    /** Taps the manifest's row and starts the screen it opens. */
    public static <T extends Activity> T open(ManifestListFragment list, String manifestId, Class<T> type) {
        RecyclerView rows = list.getView().findViewById(R.id.manifest_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(shown(list).indexOf(manifestId)).itemView.performClick();
        return next(list.getActivity(), type);
    }

    /** Opens the scan screen of the manifest from the tile's list and waits for its items. */
    public static <T extends BaseLineItemScanActivity<?>> T openScan(int drawerId, int tileId,
            String manifestId, Class<T> type) throws Exception {
        T screen = open(openList(logIn(), drawerId, tileId), manifestId, type);
        AppRun.waitFor(() -> screen.getPresenter().hasItemsLoaded());
        return screen;
    }

    /** Starts the screen that the activity opened last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        AppRun.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("opened " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the text to the scanner's result handler, as the camera does with a decoded code. */
    public static void scan(AppCompatActivity screen, String text) {
        ((ScannerFragment) screen.getSupportFragmentManager().findFragmentById(R.id.verify_scanner))
                .handleResult(new Result(text, null, null, null));
        AppRun.waitFor(() -> true);
    }

    /**
     * Does the step that verifies the item, then waits until the screen shows it verified and has
     * reloaded its list from the server, as a user waits before the next scan.
     */
    public static void verify(AppCompatActivity screen, Runnable step, String itemId) {
        List<LineItemWithVerification> before = items(screen);
        step.run();
        AppRun.waitFor(() -> items(screen) != before
                && item(screen, itemId).getVerificationState() == LineItemWithVerification.VerificationState.VERIFIED);
    }

    /** The items of the screen's line-item drawer. */
    public static List<LineItemWithVerification> items(AppCompatActivity screen) {
        return ((LineItemsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.manifestLineItemsContainer)).getLineItems();
    }

    public static LineItemWithVerification item(AppCompatActivity screen, String itemId) {
        for (LineItemWithVerification item : items(screen)) {
            if (item.getItem().getId().equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    /** The texts shown on the screen, snackbars included. */
    public static List<String> texts(Activity screen) {
        return AppRun.visibleTexts(screen.getWindow().getDecorView());
    }

    /** Takes the pictures on the camera screen the caller opened, then Next, and hands back the result. */
    public static void takePhotos(Activity caller, int count) {
        AppRun.waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
        Intent intent = shadowOf(caller).peekNextStartedActivity();
        CameraActivity camera;
        try {
            camera = next(caller, Class.forName(intent.getComponent().getClassName()).asSubclass(CameraActivity.class));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        TextView button = camera.findViewById(R.id.take_picture);
        for (int i = 1; i <= count; i++) {
            button.performClick();
            int taken = i;
            AppRun.waitFor(() -> button.isEnabled() && button.getText().toString().equals(String.valueOf(taken)));
        }
        shadowOf(camera).clickMenuItem(R.id.camera_next);
        AppRun.waitFor(camera::isFinishing);
        shadowOf(caller).receiveResult(intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        AppRun.waitFor(() -> true);
    }

    /** Draws a stroke on the signature pad, as a finger does. */
    public static void sign(Activity signature) {
        View pad = signature.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 90, 0));
    }

    /** Picks the toolbar menu item, then lets the app run. */
    public static void menu(Activity screen, int itemId) {
        shadowOf(screen).clickMenuItem(itemId);
        AppRun.waitFor(() -> true);
    }

    /** The row's texts in the line-item drawer's list. */
    public static List<String> row(AppCompatActivity screen, String itemId) {
        RecyclerView rows = screen.findViewById(R.id.line_item_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            List<String> texts = AppRun.visibleTexts(row);
            if (texts.contains(itemId)) {
                return texts;
            }
        }
        return new ArrayList<>();
    }

    /** Runs every scheduled android-job job through the library, as its service would. */
    public static void runJobs() {
        for (JobRequest request : JobManager.instance().getAllJobRequests()) {
            new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat("test"), request.getJobId())
                    .executeJobRequest(request, null);
        }
    }
}
