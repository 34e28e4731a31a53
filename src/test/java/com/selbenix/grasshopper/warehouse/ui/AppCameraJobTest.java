/*
 * Drives AppCameraActivity under Robolectric with a minimum of two images, a file name prefix and
 * the reduce-size processing strategy. It toggles the flash, then shows that Next with only one
 * picture warns and keeps the screen open. It then recreates the activity, takes a second picture
 * and checks that the result intent carries two non-empty files named with the prefix.
 */
package com.selbenix.grasshopper.warehouse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.cameraview.CameraView;
import com.selbenix.grasshoper.core.camera.CameraActivity;
import com.selbenix.grasshoper.core.camera.ImageProcessing;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The camera screen: pictures, the flash, and Next only once the minimum count is taken. */
@RunWith(RobolectricTestRunner.class)
public class AppCameraJobTest {

    @Test
    public void takesPicturesTogglesTheFlashAndReturnsTheSavedPaths() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCameraActivity.class)
                .putExtra(CameraActivity.MIN_IMAGES, 2)
                .putExtra(CameraActivity.FILE_NAME_PREFIX, "shelf")
                .putExtra(CameraActivity.IMAGE_PROCESSING_STRATEGY, ImageProcessing.REDUCE_SIZE);
        // setup takes the activity through create, start and resume, so its views exist for
        // findViewById.
        ActivityController<AppCameraActivity> screen = Robolectric.buildActivity(AppCameraActivity.class, intent).setup();
        AppCameraActivity camera = screen.get();
        CameraView view = camera.findViewById(R.id.camera);
        // The first click sets the torch and the second sets the flash off again.
        camera.findViewById(R.id.flash).performClick();
        assertEquals(CameraView.FLASH_TORCH, view.getFlash());
        camera.findViewById(R.id.flash).performClick();
        assertEquals(CameraView.FLASH_OFF, view.getFlash());

        AppRun.shoot(camera, 1);
        AppRun.menu(camera, R.id.camera_next);
        // The expected warning is the count-warning string formatted with the minimum, 2.
        assertEquals(camera.getString(R.string.camera_image_count_warning, 2), ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());

        // The picture taken before the screen is recreated still counts.
        AppCameraActivity recreated = screen.recreate().get();
        AppRun.shoot(recreated, 1);
        AppRun.menu(recreated, R.id.camera_next);
        // Finishing may come after the menu call returns, so the test polls until it happens
        // before reading the result.
        AppRun.waitFor(recreated::isFinishing);
        // takePickedPhotos reads the saved image paths out of the activity's result intent.
        List<String> paths = CameraActivity.takePickedPhotos(shadowOf(recreated).getResultIntent());
        assertEquals(2, paths.size());
        for (String path : paths) {
            // The path serves as the failure message, so a bad file is named in the report. Each
            // name must start with the prefix plus an underscore, and each file must have content.
            assertTrue(path, new File(path).getName().startsWith("shelf_") && new File(path).length() > 0);
        }
    }
}
