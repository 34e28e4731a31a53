/*
 * Checks that DeliverightDatabaseImpl stores orders, manifests and users parsed from JSON with the
 * app's Gson and reads them back intact. Each test gets a fresh database over the app's
 * DbOpenHelper, wrapped by SqlBrite on the trampoline scheduler, so the blocking calls get their
 * results on the test thread. The JSON fixtures fill nested objects so that each assertion checks
 * one field surviving the round trip.
 */
package com.selbenix.grasshopper.warehouse.data.storage.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.user.User;
import com.selbenix.grasshopper.warehouse.di.module.AppModule;
import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeliverightDatabaseImplTest {

    /**
     * A format string: its two %s fill in the single delivery note's id and text, so each insert
     * can give the delivery a different note while the rest of the order stays the same.
     */
    private static final String ORDER = """
            {"_id": "o1", "internal_id": "int-1", "ref_order_number": "REF-7", "status": "3",
             "service_level": "wg", "is_vip": true, "total_price": 250.5,
             "customer": {"name": "Ann Lee", "email": "ann@example.com",
               "phone1": {"type": 1, "number": "555-0101"}, "phone2": {"type": 2, "number": "555-0102"},
               "address": {"address1": "1 Main St", "city": "Springfield", "state": "IL", "zip": "62701"}},
             "delivery": {"scheduled_date": "2024-03-14T10:00:00Z", "cost": {"price": 12.5},
               "notes": [{"_id": "%s", "note": "%s"}]},
             "payment": {"amount": 99.95, "terms": 30, "payment_type": "card", "status": 1},
             "line_items": [{"_id": "li1", "order_id": "o1", "name": "Sofa", "sku": "SK-1",
               "status": "3", "retail_value": 499.99, "weight": 80.5, "quantity": 1}],
             "notes": [{"_id": "n1", "note": "Call first", "user": {"id": "u2"}}]}""";

    /**
     * One entry with one verification and one content item, and that content item embeds its own
     * line item and order. This lets one stored manifest also answer the queries for orders and
     * line items by manifest id.
     */
    private static final String MANIFEST = """
            {"_id": "m1", "manifest_id": "M-100", "type": "1", "status": "1", "route_id": "R9",
             "geolocation": {"timestamp": "t1", "coords": {"latitude": 1.5, "longitude": 2.5}}, "location_id": "l1",
             "location": {"_id": "l1", "name": "A-01", "enabled": true,
               "geolocation": {"timestamp": "t2", "coords": {"latitude": 40.5, "longitude": -74.25}}},
             "notes": [{"_id": "mn1", "note": "Dock 4"}],
             "entries": [{"_id": "e1", "stop_number": 2, "type": "1",
               "verifications": [{"_id": "v1", "line_item": "li2", "action_type": "2"}],
               "content": [{"_id": "c1", "item_id": "li2", "order_id": "o2", "status": "3",
                 "line_item": {"_id": "li2", "order_id": "o2", "name": "Table", "status": "3"},
                 "order": {"_id": "o2", "internal_id": "int-2", "service_level": "roc"}}]}]}""";

    private Gson gson;
    private DeliverightDatabaseImpl database;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The app's own Gson, so _id fields and the string-coded enum values parse the way the app
        // parses them.
        gson = new AppModule(app).provideGson();
        // Schedulers.trampoline runs query work on the current thread, so blockingFirst gets the
        // first result without waiting on another thread.
        database = new DeliverightDatabaseImpl(new SqlBrite.Builder().build()
                .wrapDatabaseHelper(new DbOpenHelper(app), Schedulers.trampoline()));
    }

    @Test
    public void orderFromJsonReadsBackByIdAndByLineItemId() {
        // blockingAwait waits for each insert to finish, so the second insert of o1 starts only
        // after the first is stored.
        database.insertOrder(gson.fromJson(String.format(ORDER, "dn0", "Old note"), Order.class)).blockingAwait();
        // Storing the order again replaces its delivery notes.
        database.insertOrder(gson.fromJson(String.format(ORDER, "dn1", "Leave at door"), Order.class)).blockingAwait();

        Order order = database.getOrderById("o1").blockingGet();
        assertEquals("int-1", order.getInternalId());
        assertEquals("REF-7", order.getRefOrderNumber());
        assertEquals("Ann Lee", order.getCustomer().getName());
        assertEquals("Springfield", order.getCustomer().getAddress().getCity());
        assertEquals("555-0102", order.getCustomer().getPhone2().getNumber());
        assertEquals(12.5, order.getDelivery().getCost().getPrice(), 0);
        // A count of 1 rather than 2 is what shows the replacement, since the two inserts used
        // different note ids, dn0 and dn1.
        assertEquals(1, order.getDelivery().getNotes().size());
        assertEquals("Leave at door", order.getDelivery().getNotes().get(0).getNote());
        assertEquals(99.95, order.getPayment().getAmount(), 0);
        // The note's user id is taken from the nested user object's id field.
        assertEquals("u2", order.getNotes().get(0).getUserId());
        assertEquals(499.99, order.getLineItems().get(0).getRetailValue(), 0);

        // Lookup by line item id resolves li1 to the order that contains it, o1.
        assertEquals("o1", database.getOrderByLineItemId("li1").blockingGet().getId());
    }

    @Test
    public void manifestWithEntriesReadsBackByIdWithItsOrders() {
        Manifest stored = gson.fromJson(MANIFEST, Manifest.class);
        database.manifest("03-14-2024", stored).blockingAwait();

        Manifest manifest = database.manifestById("m1").blockingFirst();
        // The same code maps to different constants per enum: manifest type "1" reads back as
        // LINEHAUL, entry type "1" as DROP_OFF, and action_type "2" as UNLOAD.
        assertEquals(Manifest.Type.LINEHAUL, manifest.getType());
        assertEquals("R9", manifest.getRouteId());
        // The manifest and its location each keep their own coordinates.
        assertEquals(1.5, manifest.getGeolocation().getCoords().getLatitude(), 0);
        assertEquals(40.5, manifest.getLocationInfo().getGeolocation().getCoords().getLatitude(), 0);
        assertEquals("Dock 4", manifest.getNotes().get(0).getNote());
        Entry entry = manifest.getEntries().get(0);
        // Boxed so both sides compare as Integer objects through the Object overload of
        // assertEquals.
        assertEquals(Integer.valueOf(2), entry.getStopNumber());
        assertEquals(Entry.Type.DROP_OFF, entry.getType());
        assertEquals(Entry.ActionType.UNLOAD, entry.getVerifications().get(0).getActionType());
        assertEquals("li2", entry.getContent().get(0).getItemId());

        // The only order linked to m1 is the one embedded in its content item, so exactly one
        // order, int-2, is expected.
        List<Order> orders = database.getOrdersByManifestId("m1").blockingFirst();
        assertEquals(1, orders.size());
        assertEquals("int-2", orders.get(0).getInternalId());
        List<LineItem> lineItems = database.lineItemsByManifestId("m1").blockingFirst();
        // Likewise, the line item comes from the content's embedded line item.
        assertEquals("Table", lineItems.get(0).getName());
    }

    @Test
    public void storedUserReadsBackFromPaper() {
        // scope is a JSON number array; contains(2) passes only if it reads back holding Integer
        // values.
        User user = gson.fromJson("{\"_id\": \"u1\", \"user_name\": \"ann\", \"scope\": [1, 2]}", User.class);
        database.storeUser(user).blockingAwait();

        // getUser emits an Optional; get relies on the user stored just above being present.
        User read = database.getUser().blockingFirst().get();
        assertEquals("ann", read.getUserName());
        assertTrue(read.getScope().contains(2));
    }
}
