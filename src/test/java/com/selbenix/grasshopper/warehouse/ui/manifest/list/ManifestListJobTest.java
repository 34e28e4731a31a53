/*
 * Exercises the manifest lists behind the freight and home-delivery tiles. The tests cover which
 * seeded manifests each tile shows for a day, the empty state, reading from cache without a
 * network, creating a manifest through CreateManifestActivity, and a manifest photo that a
 * scheduled job uploads. Lists are opened with ScanFlow.openList and read with ScanFlow.shown,
 * whose results are compared as lists of manifest ids. pickDay changes the day through the real
 * date picker and returns once loading has ended, so its callers can assert at once.
 */
package com.selbenix.grasshopper.warehouse.ui.manifest.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selbenix.grasshoper.core.camera.CameraActivity;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanFlow;
import com.selbenix.grasshopper.warehouse.ui.manifest.create.CreateManifestActivity;
import com.selbenix.grasshopper.warehouse.ui.util.DateUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.WarehouseState;

/** Jobs 1-3: the manifest lists behind the freight and home-delivery tiles, creating a manifest, its photos. */
@RunWith(RobolectricTestRunner.class)
public class ManifestListJobTest extends ServerJobTest {

    @Before
    public void grantPermissions() throws Exception {
        // Runs before each test. The photo test below opens CameraActivity.
        AppRun.grantPermissions();
    }

    @Test
    public void eachTileListsItsManifestsForTheChosenDay() throws Exception {
        AppCompatActivity main = AppRun.logIn("alice", "alice123");
        // Line haul: load and pick list the outbound manifests, unload the inbound one.
        assertEquals(Collections.singletonList("m-200"),
                ScanFlow.shown(ScanFlow.openList(main, R.id.navigation_freight, R.id.loadLayout)));
        assertEquals(Collections.singletonList("m-200"),
                ScanFlow.shown(ScanFlow.openList(main, R.id.navigation_freight, R.id.pickLayout)));
        assertEquals(Collections.singletonList("m-200"),
                ScanFlow.shown(ScanFlow.openList(main, R.id.navigation_freight, R.id.returnToVendorLayout)));
        assertEquals(Collections.singletonList("m-100"),
                ScanFlow.shown(ScanFlow.openList(main, R.id.navigation_freight, R.id.unloadLayout)));
        // Every home-delivery tile is expected to list the same single manifest for today.
        for (int tile : new int[] {R.id.pickLayout, R.id.deluxLayout, R.id.verifyLayout, R.id.unloadLayout}) {
            assertEquals(Collections.singletonList("m-300"),
                    ScanFlow.shown(ScanFlow.openList(main, R.id.navigation_home_delivery, tile)));
        }

        // Tomorrow holds the inventory manifest, which line haul lists too.
        ManifestListFragment list = ScanFlow.openList(main, R.id.navigation_freight, R.id.loadLayout);
        // Calendar.getInstance takes the current time, so tomorrow is relative to the day of the
        // run. add rolls the month and year over when needed.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // pickDay returns only after the progress view hides, so the list can be read straight
        // away.
        pickDay(list, tomorrow);
        assertEquals(Collections.singletonList("m-400"), ScanFlow.shown(list));
        // The date button must show the chosen day in the month-name format.
        assertEquals(DateUtil.formatDateIntoStringWithMonthName(tomorrow.getTime()),
                ((TextView) list.getView().findViewById(R.id.choose_date)).getText().toString());

        // A day without manifests shows the empty label.
        Calendar empty = Calendar.getInstance();
        // Five days ahead is assumed to lie outside every seeded day and every day these tests
        // create on: today, plus one and plus two.
        empty.add(Calendar.DAY_OF_MONTH, 5);
        pickDay(list, empty);
        assertEquals(Collections.emptyList(), ScanFlow.shown(list));
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.dashboard_empty_container).getVisibility());
        // The empty label embeds the day through convertDateIntoString, a different format from
        // the date button's.
        assertEquals(list.getString(R.string.dashboard_empty_label, DateUtil.convertDateIntoString(empty.getTime())),
                ((TextView) list.getView().findViewById(R.id.dashboard_empty_label)).getText().toString());
    }

    @Test
    public void withoutConnectionTheCachedManifestsShow() throws Exception {
        AppCompatActivity main = AppRun.logIn("alice", "alice123");
        ManifestListFragment list = ScanFlow.openList(main, R.id.navigation_freight, R.id.loadLayout);
        assertEquals(Collections.singletonList("m-200"), ScanFlow.shown(list));

        // Robolectric's ConnectivityManager shadow lets the test drop the active network. With
        // null network info, the list is expected to come from what was stored earlier.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Today was loaded while online above, so reloading it offline must give the same list.
        pickDay(list, Calendar.getInstance());
        assertEquals(Collections.singletonList("m-200"), ScanFlow.shown(list));
        // Tomorrow was never loaded, so offline it has nothing.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDay(list, tomorrow);
        assertEquals(Collections.emptyList(), ScanFlow.shown(list));
    }

    @Test
    public void createdManifestIsOnTheServerAndInTheList() throws Exception {
        AppCompatActivity main = AppRun.logIn("alice", "alice123");
        ManifestListFragment list = ScanFlow.openList(main, R.id.navigation_freight, R.id.loadLayout);
        // On a day of its own, so the other tests' lists stay as seeded.
        Calendar day = Calendar.getInstance();
        // Two days ahead differs from today and from tomorrow, where the other tests expect only
        // the seeded manifests.
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDay(list, day);
        // The create button is pressed while that day is chosen, and the list is later expected to
        // show the new manifest under it.
        list.getView().findViewById(R.id.create_manifest).performClick();
        CreateManifestActivity create = AppRun.next(list.getActivity(), CreateManifestActivity.class);

        // Blank fields are refused with the validator's errors.
        ((TextView) create.findViewById(R.id.et_route_name)).setText(" ");
        // A single space counts as blank for the route, and the truck field was never filled, so
        // both validator errors must be visible.
        AppRun.click(create.findViewById(R.id.create_button));
        List<String> texts = AppRun.visibleTexts(create);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                create.getString(R.string.route_invalid), create.getString(R.string.truck_invalid))));

        ((TextView) create.findViewById(R.id.et_route_name)).setText("R-7");
        ((TextView) create.findViewById(R.id.et_truck_number)).setText("T-42");
        // Valid fields lead to an AlertDialog, which is awaited rather than read at once.
        create.findViewById(R.id.create_button).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Going back is expected to reload the list. Waiting for exactly one row relies on this
        // day holding no manifests before.
        AppRun.back(create, list.getActivity());
        AppRun.waitFor(() -> ScanFlow.shown(list).size() == 1);
        // The id is taken from the row the app shows, so the server record checked below is the
        // one the list points to.
        String id = ScanFlow.shown(list).get(0);
        // The route and truck typed into the form must reach the server as route_id and truck_id.
        assertEquals("R-7", server.manifest(id).get("route_id").getAsString());
        assertEquals("T-42", server.manifest(id).get("truck_id").getAsString());
        assertTrue(AppRun.visibleTexts(list.getActivity()).containsAll(Arrays.asList("R-7", "T-42")));

        // The new manifest is stored under its day, so it shows offline too.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Reloading the same day offline must still include the new id.
        pickDay(list, day);
        assertTrue(ScanFlow.shown(list).contains(id));
    }

    @Test
    public void photoOfAManifestIsUploadedByTheScheduledJob() throws Exception {
        AppCompatActivity main = AppRun.logIn("alice", "alice123");
        ManifestListFragment list = ScanFlow.openList(main, R.id.navigation_freight, R.id.unloadLayout);
        RecyclerView manifests = list.getView().findViewById(R.id.manifest_list);
        // Row 0 of the unload list is m-100, as the first test asserts, so the photo belongs to
        // that manifest.
        AppRun.row(manifests, 0).findViewById(R.id.manifest_attach_image).performClick();
        // The main screen is recreated while the camera is open; the photo still goes to the manifest.
        int requestCode = shadowOf(main).peekNextStartedActivityForResult().requestCode;
        CameraActivity camera = AppRun.next(main, CameraActivity.class);
        // The main activity is recreated while the camera is open, so the result is handed to the
        // new instance by callOnActivityResult instead of the old one.
        AppCompatActivity recreated = AppRun.recreate(main);
        AppRun.shoot(camera, 1);
        AppRun.menu(camera, R.id.camera_next);
        // Waiting until the camera is finishing makes sure its result code and intent are set
        // before they are forwarded.
        AppRun.waitFor(camera::isFinishing);
        shadowOf(recreated).callOnActivityResult(requestCode, shadowOf(camera).getResultCode(),
                shadowOf(camera).getResultIntent());

        // Counting uploads before the jobs run keeps the check independent of uploads left by
        // earlier tests.
        int before = server.uploads().size();
        // The upload is expected from the scheduled jobs, which runJobs executes here.
        AppRun.runJobs();
        List<WarehouseState.Upload> uploads = server.uploads();
        assertEquals(before + 1, uploads.size());
        // The newest upload is taken as the one just made. Its type field carries
        // ImageType.BILL_OF_LADING's value as a string.
        WarehouseState.Upload upload = uploads.get(uploads.size() - 1);
        assertEquals("manifest/m-100", upload.owner);
        assertEquals(String.valueOf(ImageType.BILL_OF_LADING.value()), upload.fields.get("type"));
        assertTrue(upload.bytes.length > 0);
    }

    /** Opens the date picker, picks the day and confirms it. */
    private static void pickDay(ManifestListFragment list, Calendar day) {
        // The date button opens the picker as a fragment tagged DatePickerDialog. waitFor polls
        // until that fragment is attached.
        list.getView().findViewById(R.id.choose_date).performClick();
        AppRun.waitFor(() -> list.getActivity().getSupportFragmentManager().findFragmentByTag("DatePickerDialog") != null);
        DatePickerDialog picker = (DatePickerDialog) list.getActivity().getSupportFragmentManager()
                .findFragmentByTag("DatePickerDialog");
        // onDayOfMonthSelected only changes the picker's selection. notifyOnDateListener is what
        // passes the date to the list's listener, and dismiss then closes the dialog.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.notifyOnDateListener();
        picker.dismiss();
        // Waiting for the progress view to hide means the caller sees the reloaded list, not the
        // previous day's.
        AppRun.waitFor(() -> list.getView().findViewById(R.id.dashboard_progress).getVisibility() != View.VISIBLE);
    }
}
