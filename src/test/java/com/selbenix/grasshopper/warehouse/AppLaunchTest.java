package com.selbenix.grasshopper.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.selbenix.grasshopper.warehouse.ui.login.LoginActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the server stand-in, then the app from its launcher (App.onCreate, then
 * LoginActivity). Prints the screen it reached, and writes a PNG of it to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunchTest extends ServerJobTest {

    @Test
    public void launcherShowsLoginWithTheServersCompanies() throws Exception {
        Activity activity = AppRun.launch();
        View company = activity.findViewById(R.id.input_layout_company);
        View progress = activity.findViewById(R.id.pb_load);
        AppRun.waitFor(() -> company.getVisibility() == View.VISIBLE
                && progress.getVisibility() != View.VISIBLE);

        View root = activity.getWindow().getDecorView();
        List<String> texts = AppRun.visibleTexts(root);
        System.out.println("Reached " + activity.getClass().getSimpleName() + ", showing " + texts);
        File png = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        AppRun.screenshot(root, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());

        assertEquals(LoginActivity.class, activity.getClass());
        assertTrue(texts.contains(activity.getString(R.string.hint_company)));
        // The company step shows only "Next"; "Log in" belongs to the login step.
        assertTrue(activity.findViewById(R.id.btn_next).isShown());
        assertFalse(activity.findViewById(R.id.btn_login).isShown());
        // The company list came from the server: a failed load shows the error instead.
        assertFalse(texts.toString(), texts.contains("Something went wrong, please try again later"));
    }
}
