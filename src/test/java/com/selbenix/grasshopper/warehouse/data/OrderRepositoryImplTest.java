/*
 * Exercises the order repository end to end against a running WarehouseServer through the
 * ServerGraph wiring. Each test gets a fresh graph that is already logged in, and the server is
 * stopped after the test. The tests cover a query followed by an offline read of the same order,
 * lookup by order id and by line item id, a clone limited to chosen line items, adding a note, and
 * an image upload whose owner and content type the server records.
 */
package com.selbenix.grasshopper.warehouse.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.service.model.OrderCloneType;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Robolectric supplies the Android runtime that the database, storage and connectivity parts need,
 * with App as the application instance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OrderRepositoryImplTest {

    private ServerGraph graph;
    private OrderRepository repository;

    @Before
    public void setUp() throws Exception {
        // login blocks until the seeded user is authenticated, so every test body starts with a
        // session; it returns the same graph so construction and login chain in one expression.
        graph = new ServerGraph().login();
        repository = graph.orderRepository;
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void queriedOrderIsReadFromTheCacheOffline() {
        List<Order> found = repository.query("Dana", 1, true).blockingGet();
        assertEquals("o-1001", found.get(0).getId());

        // The offline step comes only after the query, so the lookup that follows can succeed only
        // from what the query left in the local store.
        graph.goOffline();
        assertEquals("ORD-1001", repository.getOrderById("o-1001", false).blockingGet().getRefOrderNumber());
    }

    @Test
    public void orderByIdAndByLineItem() {
        assertEquals("ORD-1002", repository.getOrderById("o-1002", false).blockingGet().getRefOrderNumber());
        assertEquals("o-1003", repository.getOrderByLineItemId("li-1003-1", false).blockingGet().getId());
    }

    @Test
    public void cloneTakesTheChosenLineItems() {
        // The one listed line item id limits the clone to one line item, which the size check
        // confirms. The clone must get an id of its own rather than the source's.
        Order clone = repository.cloneOrder("o-1001", OrderCloneType.REDELIVERY, "damaged in transit",
                Collections.singletonList("li-1001-1")).blockingGet();

        assertNotEquals("o-1001", clone.getId());
        assertEquals(1, clone.getLineItems().size());
    }

    @Test
    public void addedNoteComesBackWithTheOrdersNotes() {
        // blockingFirst takes the first list emitted after the add, and the new note is expected
        // to be the last element of it.
        List<Note> notes = repository.addNote("o-1001", "Fragile").blockingFirst();
        assertEquals("Fragile", notes.get(notes.size() - 1).getNote());
    }

    @Test
    public void imageUploadReachesTheServer() throws Exception {
        File image = File.createTempFile("damage", ".png");
        // The file needs content, so two bytes are written; the .png suffix is in the name the
        // server later sees.
        Files.write(image.toPath(), new byte[]{7, 7});

        // The first emission is expected to be an empty Optional, after which the server's upload
        // log shows one entry owned by "order/" plus the order id.
        assertFalse(repository.uploadImage("o-1001", ImageType.IMAGE_DAMAG_PRODUCT, image, "u-1")
                .blockingFirst().isPresent());
        assertEquals("order/o-1001", graph.server.uploads().get(0).owner);
        assertEquals("image/png", graph.server.uploads().get(0).contentType);
    }
}
