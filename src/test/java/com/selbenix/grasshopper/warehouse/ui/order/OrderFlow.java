package com.selbenix.grasshopper.warehouse.ui.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selbenix.grasshoper.core.camera.CameraActivity;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.AppCameraActivity;
import com.selbenix.grasshopper.warehouse.ui.order.search.SearchOrderActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;

import server.WarehouseServer;
import server.WarehouseState;

/** Steps shared by the order action tests: open an order, use its speed dial, screens, camera and jobs. */
public final class OrderFlow {

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private OrderFlow() {
    }

    /** Logs in, finds the order on the search screen and opens its detail from the result. */
    public static OrderDetailActivity openOrder(String orderId) throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class,
                new Intent(main, SearchOrderActivity.class)).setup().get();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery(orderId, false);
        RecyclerView list = search.findViewById(R.id.ordersList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity detail = next(search, OrderDetailActivity.class);
        AppRun.waitFor(() -> detail.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The titles the speed dial offers, after opening it. */
    public static List<String> dial(Activity detail) {
        ViewGroup fab = detail.findViewById(R.id.manifest_detail_fab);
        clickFab(fab);
        List<String> titles = new ArrayList<>();
        ViewGroup items = (ViewGroup) fab.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            titles.add(((Button) items.getChildAt(i)).getText().toString());
        }
        clickFab(fab);
        return titles;
    }

    /** Opens the speed dial and picks the item with this title. */
    public static void pick(Activity detail, int titleRes) {
        ViewGroup fab = detail.findViewById(R.id.manifest_detail_fab);
        clickFab(fab);
        ViewGroup items = (ViewGroup) fab.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((Button) items.getChildAt(i)).getText().toString().equals(detail.getString(titleRes))) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("speed dial offers no " + detail.getString(titleRes));
    }

    private static void clickFab(ViewGroup fab) {
        for (int i = 0; i < fab.getChildCount(); i++) {
            if (fab.getChildAt(i) instanceof FloatingActionButton) {
                fab.getChildAt(i).performClick();
            }
        }
    }

    /** Starts the screen that the activity opened last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            AppRun.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            intent = shadowOf(from).getNextStartedActivity();
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("opened " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** Destroys a finished screen, as Android does after it finishes. */
    public static void destroy(Activity activity) {
        CONTROLLERS.remove(activity).pause().stop().destroy();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    public static void back(Activity child, Activity parent) {
        AppRun.waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        AppRun.waitFor(() -> true);
    }

    /** Picks a menu item of the screen's toolbar. */
    public static void menu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
    }

    /** Taps the list's row at the position. */
    public static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** On the camera screen the caller opened: takes the pictures, then Next, and returns their paths. */
    public static void takePhotos(Activity caller, int count) {
        CameraActivity camera = next(caller, AppCameraActivity.class);
        shoot(camera, count);
        menu(camera, R.id.camera_next);
        back(camera, caller);
    }

    public static void shoot(CameraActivity camera, int count) {
        TextView button = camera.findViewById(R.id.take_picture);
        int before = button.getText().toString().matches("\\d+") ? Integer.parseInt(button.getText().toString()) : 0;
        for (int i = before + 1; i <= before + count; i++) {
            button.performClick();
            int taken = i;
            AppRun.waitFor(() -> button.isEnabled() && button.getText().toString().equals(String.valueOf(taken)));
        }
    }

    /** Answers the gallery pick the caller started with the picture file, as the media provider would. */
    public static void pickFromGallery(Activity caller, File picture) {
        Intent pick;
        do {
            AppRun.waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
            pick = shadowOf(caller).getNextStartedActivity();
        } while (!Intent.ACTION_PICK.equals(pick.getAction()));
        Uri uri = Uri.parse("content://gallery/images/" + picture.getName().hashCode());
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        resolver.setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                return 0;
            }

            @Override
            public String getString(int columnIndex) {
                return picture.getPath();
            }

            @Override
            public void close() {
            }
        });
        resolver.registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(picture);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        shadowOf(caller).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Signs the pad of the signature screen with one stroke, then Next. */
    public static void sign(Activity activity) {
        View pad = activity.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 90, 60, 0));
        ViewGroup buttons = (ViewGroup) ((ViewGroup) pad.getParent()).getChildAt(1);
        buttons.getChildAt(1).performClick();
    }

    /** The type fields of the files uploaded so far for the owner, e.g. "order/o-1005". */
    public static List<String> uploadTypes(WarehouseServer server, String owner) {
        List<String> types = new ArrayList<>();
        for (WarehouseState.Upload upload : server.uploads()) {
            if (upload.owner.equals(owner)) {
                types.add(upload.fields.get("type"));
            }
        }
        return types;
    }

    /** Runs every scheduled android-job job through the library, as its service would. */
    public static void runJobs() {
        for (JobRequest request : JobManager.instance().getAllJobRequests()) {
            new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat("test"), request.getJobId())
                    .executeJobRequest(request, null);
        }
    }
}
