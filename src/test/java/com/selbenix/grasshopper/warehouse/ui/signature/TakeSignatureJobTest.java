/*
 * Follows one manifest from the load scan screen's Done button to the signature screen and on to
 * the main screen, with the shared test server recording what arrives. Location comes from
 * Robolectric's shadow LocationManager, so each fix is pushed with simulateLocation. Robolectric
 * only records the tracking service that the screen starts, so the test creates and starts it by
 * hand through a ServiceController. The checks run in order: tracked fixes reach the manifest, an
 * empty pad is refused, a signed pad sends a verification and an image, a restart for another
 * manifest moves the tracking, and pausing the screen stops the service.
 */
package com.selbenix.grasshopper.warehouse.ui.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Verification;
import com.selbenix.grasshopper.warehouse.tracker.GeolocationService;
import com.selbenix.grasshopper.warehouse.ui.freight.load.ScanLoadLineItemActivity;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.ScanFlow;
import com.selbenix.grasshopper.warehouse.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;

import server.WarehouseState;

/** Job 9: the signature screen sends the drawn signature with its type and the location; fixes are tracked meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class TakeSignatureJobTest extends ServerJobTest {

    @Test
    public void signatureIsSentWithTheLocationWhileFixesAreTracked() throws Exception {
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Pushed before the screen opens. The later checks expect the 40.75 latitude, not this
        // one.
        locations.simulateLocation(fix(40.5, -74.25));

        ScanLoadLineItemActivity load = ScanFlow.openScan(R.id.navigation_freight, R.id.loadLayout,
                "m-200", ScanLoadLineItemActivity.class);
        AppRun.menu(load, R.id.menu_item_done);
        // Robolectric only records the intent the load screen started. Building the activity from
        // it with setup creates, starts and resumes the signature screen.
        ActivityController<TakeSignatureActivity> screen = Robolectric.buildActivity(TakeSignatureActivity.class,
                shadowOf(load).getNextStartedActivity()).setup();
        TakeSignatureActivity signature = screen.get();

        // The tracking service runs while the screen is open; its fixes reach the server.
        Intent tracking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GeolocationService.class.getName(), tracking.getComponent().getClassName());
        ServiceController<GeolocationService> service =
                Robolectric.buildService(GeolocationService.class, tracking).create().startCommand(0, 1);
        // The fix is simulated again on every poll, so one arrives after the service's listener is
        // registered. Polling stops once the manifest holds a location.
        AppRun.waitFor(() -> {
            locations.simulateLocation(fix(40.75, -73.5));
            return server.manifest("m-200").has("geolocation");
        });
        JsonObject coords = server.manifest("m-200").getAsJsonObject("geolocation").getAsJsonObject("coords");
        assertEquals(40.75, coords.get("latitude").getAsDouble(), 1e-6);

        // An empty pad is refused.
        AppRun.menu(signature, R.id.menu_item_done);
        // Checked on both sides: the server holds no verification and no screen was started.
        assertEquals(0, server.manifest("m-200").getAsJsonArray("verifications").size());
        assertNull(shadowOf(signature).peekNextStartedActivity());

        AppRun.sign(signature);
        AppRun.menu(signature, R.id.menu_item_done);
        AppRun.next(signature, MainActivity.class);
        JsonObject verification = server.manifest("m-200").getAsJsonArray("verifications").get(0).getAsJsonObject();
        // The verification carries the load type and the last tracked fix, 40.75, rather than the
        // 40.5 pushed first.
        assertEquals(Verification.VerificationType.LINEHAUL_LOAD_VERIFICATION.value(), verification.get("type").getAsInt());
        assertEquals(40.75, verification.getAsJsonObject("geolocation").getAsJsonObject("coords")
                .get("latitude").getAsDouble(), 1e-6);
        // The first upload is the signature image, filed under the manifest, with a signature_
        // name prefix and a non-empty body.
        WarehouseState.Upload image = server.uploads().get(0);
        assertEquals("manifest/m-200", image.owner);
        assertTrue(image.fileName.startsWith("signature_"));
        assertTrue(image.bytes.length > 0);

        // Started again for another manifest, the service tracks that manifest alone.
        GeolocationService.start(signature, "m-100");
        // The intent recorded by start is fed to the same service object as a second start
        // command, with startId 2.
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
        Location later = fix(41.25, -73.5);
        // Past the refresh interval, so a tracking still left for m-200 would take this fix too.
        later.setElapsedRealtimeNanos(TimeUnit.MINUTES.toNanos(10));
        AppRun.waitFor(() -> {
            locations.simulateLocation(later);
            return server.manifest("m-100").has("geolocation");
        });
        // m-200 still holds 40.75, so the 41.25 fix went to m-100 only.
        assertEquals(40.75, server.manifest("m-200").getAsJsonObject("geolocation").getAsJsonObject("coords")
                .get("latitude").getAsDouble(), 1e-6);

        // Leaving the screen stops the tracking.
        screen.pause();
        // Checked right after the pause, without stopping or destroying the activity.
        assertEquals(GeolocationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());

    }

    /**
     * A GPS fix stamped with the current wall time. Its elapsed realtime stays unset unless the
     * caller sets it, as the test does for the later fix.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
