package com.selbenix.grasshopper.warehouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.Result;
import com.selbenix.grasshoper.core.camera.CameraActivity;
import com.selbenix.grasshopper.warehouse.ui.ScannerFragment;
import com.selbenix.grasshopper.warehouse.ui.main.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Runs the app as the Android host would, under Robolectric, against the server stand-in that
 * ServerJobTest starts on this machine.
 */
public final class AppRun {

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private AppRun() {
    }

    /** Starts the activity that the manifest names as the launcher. */
    public static Activity launch() throws ClassNotFoundException {
        enableClicks();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * ButterKnife ignores clicks after one until the main looper runs its re-enabling task; a test
     * that ends right after a click leaves that task unrun, which would swallow later tests' clicks.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in through the login screen as a user would: the seed's company, then the user's
     * name and password. Returns the screen that login opens (MainActivity).
     */
    public static MainActivity logIn(String userName, String password) throws ClassNotFoundException {
        Activity login = launch();
        View company = login.findViewById(R.id.input_layout_company);
        waitFor(() -> company.getVisibility() == View.VISIBLE);
        ((TextView) login.findViewById(R.id.et_company)).setText("Acme Warehouse");
        login.findViewById(R.id.btn_next).performClick();
        View user = login.findViewById(R.id.input_layout_username);
        waitFor(() -> user.getVisibility() == View.VISIBLE);
        ((TextView) login.findViewById(R.id.et_username)).setText(userName);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = next(login, MainActivity.class);
        destroy(login);
        return main;
    }

    /** Grants the permissions the manifest asks for, as a user who allowed them before. */
    public static void grantPermissions() throws PackageManager.NameNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Runs the main looper until the condition holds, as replies from the server arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the screen that the activity opened next (past permission requests), checking its type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            intent = shadowOf(from).getNextStartedActivity();
        } while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("opened " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen that the activity opened, past permission requests, or null. */
    public static Intent opened(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** Destroys a finished screen that next started, as Android does after it finishes. */
    public static void destroy(Activity activity) {
        CONTROLLERS.remove(activity).pause().stop().destroy();
    }

    /** Sends a screen that next started to the background and brings it back, as leaving the app and returning do. */
    public static void leaveAndReturn(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().resume();
    }

    /** Recreates a screen that next started, as Android does on a configuration change. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        ActivityController<?> controller = CONTROLLERS.remove(activity).recreate();
        CONTROLLERS.put(controller.get(), controller);
        return (T) controller.get();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    public static void back(Activity child, Activity parent) {
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }

    /**
     * Taps the view, then runs the main looper: ButterKnife's click listeners ignore every later
     * click until the looper has run.
     */
    public static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /** Lays the list out on a 1000 x 2000 screen, so that its rows exist. */
    public static RecyclerView layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The list's row at the position, laid out. */
    public static View row(RecyclerView list, int position) {
        return layOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the toolbar menu item, then lets the app run. */
    public static void menu(Activity screen, int itemId) {
        shadowOf(screen).clickMenuItem(itemId);
        waitFor(() -> true);
    }

    /** Picks a destination of the main screen's drawer. */
    public static void drawer(Activity main, int itemId) {
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        waitFor(() -> true);
    }

    /** Hands the text to the screen's scanner (R.id.verify_scanner), as the camera does with a decoded code. */
    public static void scan(Activity screen, String text) {
        ((ScannerFragment) ((AppCompatActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.verify_scanner)).handleResult(new Result(text, null, null, null));
        waitFor(() -> true);
    }

    /** On the camera screen the caller opened: takes the pictures, then Next, and hands back the result. */
    public static void takePhotos(Activity caller, int count) {
        waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
        CameraActivity camera;
        try {
            camera = next(caller, Class.forName(shadowOf(caller).peekNextStartedActivity().getComponent().getClassName())
                    .asSubclass(CameraActivity.class));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        shoot(camera, count);
        menu(camera, R.id.camera_next);
        back(camera, caller);
    }

    /**
     * Takes the pictures on the camera screen, each once the camera has saved the one before: its
     * worker threads then never save two at once. Waits on the screen's own counters, not on the
     * button's label, which a delayed refresh may set to the count of saved files.
     */
    public static void shoot(CameraActivity camera, int count) {
        View button = camera.findViewById(R.id.take_picture);
        int before = counter(camera, "imageCount");
        for (int i = before + 1; i <= before + count; i++) {
            button.performClick();
            int taken = i;
            waitFor(() -> counter(camera, "imageCount") == taken && counter(camera, "pendingTasks") == 0);
        }
    }

    /** One of the camera screen's counters: imageCount (pictures taken) or pendingTasks (still processing). */
    private static int counter(CameraActivity camera, String name) {
        try {
            Field field = CameraActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(camera);
            return value instanceof AtomicInteger ? ((AtomicInteger) value).get() : (Integer) value;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the gallery pick the caller started with the picture file, as the media provider would. */
    public static void pickFromGallery(Activity caller, File picture) {
        Intent pick;
        do {
            waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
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

    /** Draws a stroke on the screen's signature pad, as a finger does. */
    public static void sign(Activity signature) {
        View pad = signature.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 90, 0));
    }

    /** Runs every scheduled android-job job through the library, as its service would. */
    public static void runJobs() {
        for (JobRequest request : JobManager.instance().getAllJobRequests()) {
            new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat("test"), request.getJobId())
                    .executeJobRequest(request, null);
        }
    }

    /** The texts shown on the screen, snackbars included. */
    public static List<String> visibleTexts(Activity screen) {
        return visibleTexts(screen.getWindow().getDecorView());
    }

    /** The texts a user sees in the view tree: shown texts, and hints of empty fields. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the view tree into a PNG file; needs Robolectric's native graphics mode. */
    public static void screenshot(View root, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
