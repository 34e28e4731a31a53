/*
 * Runs ManifestRepository calls through a ServerGraph that is built before each test and stopped
 * after it. The tests check both the server's replies and what stays readable once the graph goes
 * offline. Line item statuses are read back through the order repository by status(), which fails
 * the test when the order lacks that line item.
 */
package com.selbenix.grasshopper.warehouse.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Verification;
import com.selbenix.grasshopper.warehouse.data.model.order.IssueType;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithIssue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ManifestRepositoryImplTest {

    private ServerGraph graph;
    private ManifestRepository repository;

    @Before
    public void setUp() throws Exception {
        graph = new ServerGraph().login();
        repository = graph.manifestRepository;
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /**
     * Returns the ids of today's outbound linehaul manifests from region r-east, taken from the
     * first value the call emits.
     */
    private List<String> todaysOutboundIds() {
        List<String> ids = new ArrayList<>();
        for (Manifest manifest : repository.findManifestsByDateAndOriginRegion(new Date(), "r-east",
                Manifest.Type.LINEHAUL, null, Manifest.Direction.OUTBOUND.value()).blockingFirst()) {
            ids.add(manifest.getId());
        }
        return ids;
    }

    @Test
    public void manifestsByDateAreReadAgainFromTheCacheOffline() {
        assertEquals(Collections.singletonList("m-200"), todaysOutboundIds());

        // The same list must come back after goOffline, from what the first read kept.
        graph.goOffline();
        assertEquals(Collections.singletonList("m-200"), todaysOutboundIds());
    }

    @Test
    public void manifestListedOnlineOpensOffline() {
        // This is called only to list m-200 while online, and its result is ignored. The offline
        // open below depends on it.
        todaysOutboundIds();

        graph.goOffline();
        // The timeout makes a hang fail the test after ten seconds instead of blocking it.
        Manifest manifest = repository.manifestById("m-200", false).timeout(10, TimeUnit.SECONDS).blockingGet();
        assertEquals("m-200", manifest.getId());
        assertEquals(1, manifest.getEntries().size());
    }

    @Test
    public void createdManifestIsListedOffline() {
        // The manifest is created online, and the new id must then be among those listed after
        // goOffline.
        Manifest created = repository.create(new Date(), "r-east", Manifest.Type.LINEHAUL, Manifest.Status.OPEN,
                "r-west", "truck 7", Entry.ActionType.LOAD).blockingGet();

        graph.goOffline();
        assertTrue(todaysOutboundIds().contains(created.getId()));
    }

    @Test
    public void verifyingSendsTheImageAndKeepsTheVerification() throws Exception {
        // A small temp file serves as the image. Only the owner of its upload is checked.
        File image = File.createTempFile("seal", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});

        Manifest manifest = repository.verifyManifestById(Verification.VerificationType.LINEHAUL_LOAD_VERIFICATION,
                "m-200", "u-1", "03/10/2025", new Location("gps"), image).blockingGet();

        assertEquals(1, manifest.getVerifications().size());
        // The first upload the server recorded must be filed under the manifest, as
        // manifest/m-200.
        assertEquals("manifest/m-200", graph.server.uploads().get(0).owner);
    }

    @Test
    public void pickCompleteSkipsItemsWithIssuesAndLoadCompleteShipsAll() {
        // Only li-1002-2 is reported NOT_AT_LOCATION, so it goes to CONSOLIDATED_PENDING_RETURN
        // while li-1002-1 moves on to PICKED_PENDING_LH_LOAD.
        repository.pickComplete("m-200", Collections.singletonList(
                new LineItemWithIssue("li-1002-2", IssueType.NOT_AT_LOCATION))).blockingAwait();
        assertEquals(Status.PICKED_PENDING_LH_LOAD, status("li-1002-1"));
        assertEquals(Status.CONSOLIDATED_PENDING_RETURN, status("li-1002-2"));

        // loadComplete then moves even the item with an issue to IN_TRANSIT.
        repository.loadComplete("m-200").blockingAwait();
        assertEquals(Status.IN_TRANSIT, status("li-1002-2"));
    }

    private Status status(String lineItemId) {
        for (LineItem item : graph.orderRepository.getOrderByLineItemId(lineItemId, true).blockingGet().getLineItems()) {
            if (item.getId().equals(lineItemId)) {
                return item.getStatus();
            }
        }
        throw new AssertionError(lineItemId);
    }
}
