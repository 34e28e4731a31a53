package com.selbenix.grasshopper.warehouse.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.ui.login.LoginActivity;
import com.selbenix.grasshopper.warehouse.ui.main.MainJobTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The session ends without the user's logout: on a 401 from the server, and after a week idle. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutJobTest extends ServerJobTest {

    /** The login screen the app started from its own context, if it did; skips other starts. */
    private static Intent startedLogin() {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    private static void touch(Activity activity) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void expiredTokenBringsBackTheLogin() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        UserInternalStorage storage = App.getAppComponent().userInternalStorage();
        storage.token("expired-token");
        // After a return from the background, one 401 still opens the login once.
        AppRun.leaveAndReturn(main);

        MainJobTest.openFromDrawer(main, R.id.navigation_pre_inspection);
        Intent[] login = new Intent[1];
        AppRun.waitFor(() -> (login[0] = startedLogin()) != null);
        assertNull(storage.token());
        assertNull(startedLogin());

        // The login screen now asks for the user again instead of going on to the main screen.
        Activity screen = Robolectric.buildActivity(LoginActivity.class, login[0]).setup().get();
        View userName = screen.findViewById(R.id.input_layout_username);
        AppRun.waitFor(userName::isShown);
    }

    @Test
    @Config(instrumentedPackages = "com.selbenix.grasshopper.warehouse.tracker")
    public void aWeekWithoutTouchesEndsTheSession() throws Exception {
        Activity main = AppRun.logIn("alice", "alice123");
        UserInternalStorage storage = App.getAppComponent().userInternalStorage();

        // Each touch restarts the week.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(6));
            touch(main);
            assertNull(startedLogin());
            assertNotNull(storage.token());
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(8));
        touch(main);
        assertNotNull(startedLogin());
        assertNull(storage.token());
    }
}
