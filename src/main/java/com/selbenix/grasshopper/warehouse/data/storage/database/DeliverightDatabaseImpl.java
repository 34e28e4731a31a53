/*
 * Stores manifests, orders, line items and their notes, verifications and locations as SQLite rows
 * through a SqlBrite BriteDatabase, and keeps the user, the two support contacts and the selected
 * company as Paper key-value entries. Writes flatten each model graph into ContentValues, going
 * from a manifest to its entries, each entry's content, the order and line item a content row
 * names, and each line item's locations, mostly inside one transaction per public call. Reads
 * return SqlBrite query streams whose mappers rebuild each object by running further synchronous
 * queries for its child collections. Two PublishSubjects and the latestManifest field carry
 * updates in memory next to the database. Most dates are kept as text in the isoFormat pattern,
 * manifest_to_date keys as yyyy-MM-dd, and delivery times as epoch milliseconds.
 */
package com.selbenix.grasshopper.warehouse.data.storage.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.selbenix.grasshopper.warehouse.data.model.Company;
import com.selbenix.grasshopper.warehouse.data.model.Contact;
import com.selbenix.grasshopper.warehouse.data.model.Coords;
import com.selbenix.grasshopper.warehouse.data.model.Geolocation;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Content;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.EntryVerification;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Location;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LocationInfo;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Pnl;
import com.selbenix.grasshopper.warehouse.data.model.manifest.SimpleUser;
import com.selbenix.grasshopper.warehouse.data.model.manifest.StopToStop;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Verification;
import com.selbenix.grasshopper.warehouse.data.model.order.Address;
import com.selbenix.grasshopper.warehouse.data.model.order.Cost;
import com.selbenix.grasshopper.warehouse.data.model.order.Customer;
import com.selbenix.grasshopper.warehouse.data.model.order.Delivery;
import com.selbenix.grasshopper.warehouse.data.model.order.FreightInfo;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Payment;
import com.selbenix.grasshopper.warehouse.data.model.order.Phone;
import com.selbenix.grasshopper.warehouse.data.model.order.ServiceLevel;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.data.model.order.VendorInfo;
import com.selbenix.grasshopper.warehouse.data.model.user.User;
import com.selbenix.grasshopper.warehouse.ui.util.Optional;
import com.squareup.sqlbrite2.BriteDatabase;

import io.paperdb.Paper;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every public method returns a cold Rx type, so nothing is read or written until it is
 * subscribed, except where an argument is evaluated eagerly, as in getUser.
 */
public class DeliverightDatabaseImpl implements DeliverightDatabase {

    /**
     * These two formatters turn the caller's month-day-year string into the year-month-day key
     * stored in manifest_to_date.date, so both sides of that column use one form;
     * insertManifestDate builds its own pair with the same patterns.
     */
    private static final SimpleDateFormat srcFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
    private static final SimpleDateFormat dstFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private final BriteDatabase briteDatabase;
    /**
     * userSubject gets each user stored by storeUser after the Paper write succeeds; it keeps no
     * value, so getUser supplies the current one from Paper first.
     */
    private PublishSubject<Optional<User>> userSubject = PublishSubject.create();
    private final static String USER_KEY = "user";
    private final static String TECHNIQUE_SERVICE = "technique_service";
    private final static String CUSTOMER_SERVICE = "customer_service";
    private final static String SELECTED_COMPANY_KEY = "selected_company_key";
    /**
     * The 'Z' in the pattern is a quoted literal, so this formatter formats and parses in its
     * default time zone and the text carries no real offset. Every date column written by
     * formatDate is parsed back with this same instance.
     */
    private final SimpleDateFormat isoFormat;
    /**
     * manifestsSubject is handed the list passed to manifests(date, list) once that transaction
     * has committed.
     */
    private PublishSubject<List<Manifest>> manifestsSubject = PublishSubject.create();
    /**
     * latestManifest is set only when manifest(Manifest, boolean) completes, and stays null until
     * that happens.
     */
    private Manifest latestManifest;

    public DeliverightDatabaseImpl(BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
        // isoFormat is created once per instance and shared by every read and write method below.
        isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    }

    @Override
    public Completable storeUser(User user) {
        // The Paper write runs at subscription time; doOnComplete runs only after it returns, so a
        // failed write emits an error and nothing reaches userSubject.
        return Completable.fromAction(() -> Paper.book().write(USER_KEY, user))
                .doOnComplete(() -> userSubject.onNext(Optional.of(user)));
    }

    @Override
    public Observable<Optional<User>> getUser() {
        // Observable.just evaluates its argument when getUser is called, not when it is
        // subscribed, so the first item is the Paper value at call time, wrapped as empty if
        // nothing is stored. Because just completes, concat then moves on to userSubject, and the
        // stream never completes after that. share() lets concurrent subscribers use one upstream.
        return Observable.concat(
                Observable.just(Optional.ofNullable(Paper.book().<User>read(USER_KEY))),
                userSubject).share();
    }

    @Override
    public Completable manifest(String date, Manifest manifest) {
        // The manifest row, its children and its date link are written in one transaction. If
        // insertManifestDate throws on a bad date, markSuccessful is skipped, end() rolls
        // everything back, and the Completable errors. This overload touches neither
        // latestManifest nor the subjects.
        return Completable.fromAction(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            try {
                insertManifest(manifest, true);
                insertManifestDate(date, manifest.getId());
                // markSuccessful must be the last statement in the try block. Any exception thrown
                // before it leaves the transaction unmarked, so the finally block's end() discards
                // every write made since newTransaction.
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
        });
    }

    @Override
    public Completable manifest(Manifest manifest, boolean doInsert) {
        // With doInsert false, insertManifest updates the existing manifests row by id and
        // rewrites its entries, rather than inserting a new row, and no date link is added.
        return Completable.fromAction(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            try {
                insertManifest(manifest, doInsert);
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
        }).doOnComplete(() -> {
            // The manifest is cached only after the transaction has committed without error, so
            // cachedManifest never returns a manifest whose write failed.
            latestManifest = manifest;
        });
    }

    @Override
    public Observable<Manifest> cachedManifest() {
        // The field is read when the stream is subscribed. While it is still null, RxJava 2
        // reports a NullPointerException error from fromCallable instead of emitting an item.
        return Observable.fromCallable(() -> latestManifest);
    }

    @Override
    public Completable manifests(String date, List<Manifest> manifests) {
        // Every manifest and its date link share one transaction, so one bad date or failed insert
        // rolls back the whole batch. An empty list commits nothing but still reaches
        // manifestsSubject.
        return Completable.fromAction(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            try {
                for (Manifest manifest : manifests) {
                    insertManifest(manifest, true);
                    insertManifestDate(date, manifest.getId());
                }

                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
        }).doOnComplete(() -> manifestsSubject.onNext(manifests));
    }


    @Override
    public Observable<Manifest> manifestById(String id) {
        // The query comes out as "SELECT m.*, l.name, … FROM manifests m  LEFT JOIN locations l ON
        // m.location_id=l._id WHERE m._id=?", so the manifest row arrives with its location's
        // columns in the same cursor for readManifest.
        StringBuilder stringBuilder = new StringBuilder("SELECT m.*");
        StringBuilder fromBuilder = new StringBuilder(" FROM manifests m ");
        appendManifestLocationQuery(stringBuilder, fromBuilder);

        // Only writes to the manifests table re-run this query. Notes, entries and verifications
        // are fetched again by readManifest only on such a re-run.
        return briteDatabase.createQuery(
                "manifests", stringBuilder.toString()
                        + fromBuilder.toString() + " WHERE m._id=?", id)
                .mapToOne(this::readManifest);
    }

    @Override
    public Observable<List<Manifest>> manifests(String date, Manifest.Type type, Manifest.Status status) {
        String iso_date;
        try {
            // The ParseException is returned as an error stream rather than thrown, so a caller
            // sees a bad date only when it subscribes.
            Date d = srcFormat.parse(date);
            iso_date = dstFormat.format(d);
        } catch (ParseException e) {
            return Observable.error(e);
        }
        StringBuilder stringBuilder = new StringBuilder("SELECT m.*");
        // No leading space is needed here because the select list appended by
        // appendManifestLocationQuery ends with "geo_lng ". The join through manifest_to_date
        // limits results to manifests linked to the given date.
        StringBuilder fromBuilder = new StringBuilder("FROM manifest_to_date m2d JOIN manifests m ON m2d.manifest_id=m._id");
        appendManifestLocationQuery(stringBuilder, fromBuilder);
        // The date is a bound argument, while the type and status values are written into the SQL
        // text as literals. A null status drops the status filter, so every status of that type is
        // returned.
        String condition = stringBuilder.toString() + fromBuilder.toString() + " WHERE m2d.date=? AND m.type=" + type.value();
        if (status != null) {
            condition += " AND m.status=" + status.value();
        }

        // The query re-runs on each write to the manifests table, and share() lets simultaneous
        // subscribers run one query.
        return Observable.concat(
                briteDatabase.createQuery("manifests", condition, iso_date).mapToList(this::readManifest), manifestsSubject)
                .share();
    }

    private static void appendManifestLocationQuery(StringBuilder stringBuilder, StringBuilder fromBuilder) {
        // The location's geo columns are aliased to geo_time, geo_lat and geo_lng so they do not
        // clash with the manifest's own geo_timestamp, geo_latitude and geo_longitude.
        // readGeoLocation(cursor, false) then reads the manifest's values and readLocation reads
        // the aliased ones.
        stringBuilder.append(", l.name, l.enabled, l.return_default, " +
                "l.geo_timestamp as geo_time, l.geo_latitude as geo_lat, l.geo_longitude as geo_lng ");
        // Both builders must be extended together: the select list names l, and only this FROM
        // fragment defines that alias. The LEFT JOIN keeps manifests that have no matching
        // location, which then get NULL location columns.
        fromBuilder.append(" LEFT JOIN locations l  " +
                "ON m.location_id=l._id");
    }

    @Override
    public Observable<List<Order>> getOrdersByManifestId(String id) {
        // DISTINCT is needed because one order can be named by many content rows across a
        // manifest's entries. Only writes to the orders table re-run the query, even though it
        // also joins content and entries.
        return briteDatabase.createQuery(
                "orders", "SELECT DISTINCT o.* FROM orders o  " +
                        "JOIN content c  " +
                        "ON c.order_id=o._id " +
                        "JOIN entries e  " +
                        "ON e._id=c.entry_id WHERE e.manifest_id=?", id)
                .mapToList(
                        cursor -> {
                            // The order id is taken from each row because the method's parameter
                            // is a manifest id. readOrder runs further queries for line items and
                            // notes for every row.
                            String orderId = cursor.getString(cursor.getColumnIndex("_id"));
                            return readOrder(orderId, cursor);
                        }
                );
    }

    @Override
    public Observable<List<LineItem>> lineItemsByManifestId(String id, Status... status) {
        // The Status arguments are exclusions. For statuses whose value() gives 3 and 5, the SQL
        // ends in " AND li.status NOT IN (3,5)". With no arguments, every line item on the
        // manifest is returned, and an item named by two content rows appears twice.
        String condition = "SELECT li.* FROM line_items li  " +
                "JOIN content c  " +
                "ON c.item_id=li._id " +
                "JOIN entries e  " +
                "ON e._id=c.entry_id WHERE e.manifest_id=?";

        if (status != null && status.length > 0) {
            condition += " AND li.status NOT IN (";

            for (int i = 0; i < status.length; i++) {
                if (i > 0) {
                    condition += ",";
                }

                // Each value() is written into the SQL text as a literal; only the manifest id is
                // a bound argument.
                condition += status[i].value();
            }

            condition += ")";
        }

        // This query re-runs only after writes to line_items; writes to content or entries alone
        // do not trigger it.
        return briteDatabase.createQuery("line_items", condition, id)
                .mapToList(
                        this::readLineItem
                );
    }

    @Override
    public Completable addEntryVerification(EntryVerification entryVerification, String entryId) {
        // This is a single insert with no surrounding transaction, and it does not check that the
        // entry exists.
        return Completable.fromAction(() -> insertEntryVerification(entryVerification, entryId));
    }

    private List<LineItem> readLineItems(String orderId) {
        ArrayList<LineItem> items = new ArrayList<>();
        // This runs synchronously inside the calling mapper. The method returns an empty list,
        // never null, when the cursor is null or has no rows.
        Cursor cursor = briteDatabase.query("SELECT * FROM line_items WHERE order_id=?", orderId);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                items.ensureCapacity(cursor.getCount());
                while (cursor.moveToNext()) {
                    items.add(readLineItem(cursor));
                }
            }

            cursor.close();
        }

        return items;
    }

    /**
     * Columns are looked up by name, so any cursor holding the line_items columns works, both the
     * plain select in readLineItems and the li.* select in lineItemsByManifestId.
     */
    private LineItem readLineItem(Cursor cursor) {
        LineItem lineItem = new LineItem();
        String lineItemId = cursor.getString(cursor.getColumnIndex("_id"));
        lineItem.setId(lineItemId);
        lineItem.setName(cursor.getString(cursor.getColumnIndex("name")));
        lineItem.setSku(cursor.getString(cursor.getColumnIndex("sku")));
        lineItem.setVendor(cursor.getString(cursor.getColumnIndex("vendor")));
        lineItem.setCategory(cursor.getString(cursor.getColumnIndex("category")));
        lineItem.setCube(cursor.getInt(cursor.getColumnIndex("cube")));
        lineItem.setInternalId(cursor.getString(cursor.getColumnIndex("internal_id")));
        lineItem.setOrderId(cursor.getString(cursor.getColumnIndex("order_id")));
        lineItem.setRetailValue(cursor.getDouble(cursor.getColumnIndex("retail_value")));
        lineItem.setInWarehouse(cursor.getString(cursor.getColumnIndex("in_warehouse")));
        lineItem.setWeight(cursor.getDouble(cursor.getColumnIndex("weight")));
        lineItem.setPackages(cursor.getInt(cursor.getColumnIndex("packages")));
        lineItem.setQuantity(cursor.getInt(cursor.getColumnIndex("quantity")));
        // The stored integer is turned back into a Status through Status.valueOf(int), the reverse
        // of the value() that insertLineItem writes.
        Status status = Status.valueOf(cursor.getInt(cursor.getColumnIndex("status")));
        lineItem.setStatus(status);

        // Each line item costs one more query here, so an order with 4 items runs 1 query for the
        // items plus 4 for their locations.
        lineItem.setLocations(readLineItemLocations(lineItemId));
        return lineItem;
    }

    private List<EntryVerification> readEntryVerifications(String entryId) {
        // Unlike readLineItems, this returns null when there are no rows, and readManifestEntries
        // then leaves the entry's verifications unset.
        Cursor cursor = briteDatabase.query("SELECT * FROM entry_verifications WHERE entry_id=?", entryId);
        if (cursor != null) {
            // entryVerifications stays null for a zero-row cursor, and that null is returned after
            // the cursor is closed.
            List<EntryVerification> entryVerifications = null;
            if (cursor.getCount() > 0) {
                entryVerifications = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    EntryVerification entryVerification = new EntryVerification();
                    entryVerification.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    entryVerification.setItemId(cursor.getString(cursor.getColumnIndex("line_item")));
                    entryVerification.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                    entryVerification.setVerifiedAt(cursor.getString(cursor.getColumnIndex("verified_at")));
                    entryVerification.setActionType(Entry.ActionType.valueOf(cursor.getInt(cursor.getColumnIndex("action_type"))));
                    entryVerification.setGeolocation(readGeoLocation(cursor, false));
                    entryVerifications.add(entryVerification);
                }
            }

            cursor.close();
            return entryVerifications;
        }

        return null;
    }

    private List<Verification> readManifestVerifications(String id) {
        // Verifications are reached through the manifest_verifications link table, which
        // insertManifest fills. Like the other list readers in this class, the method returns null
        // when there are no rows.
        Cursor cursor = briteDatabase.query(
                "SELECT v.* FROM manifest_verifications m2v " +
                        "JOIN verifications v ON m2v.verification_id=v._id " +
                        "WHERE manifest_id=?", String.valueOf(id));
        if (cursor != null) {
            List<Verification> verifications = null;
            if (cursor.getCount() > 0) {
                verifications = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Verification verification = new Verification();
                    verification.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    verification.setType(Verification.VerificationType.valueOf(cursor.getInt(cursor.getColumnIndex("type"))));
                    // verified_at is stored by insertVerification through formatDate, so it is
                    // parsed with the same isoFormat. An empty or unparseable value leaves
                    // verifiedAt unset, and the verification is still added to the list.
                    String verified_at = cursor.getString(cursor.getColumnIndex("verified_at"));
                    if (!TextUtils.isEmpty(verified_at)) {
                        try {
                            // This is the opposite of insertEntryVerification, which stores
                            // verified_at as a raw string that readEntryVerifications returns
                            // unparsed.
                            verification.setVerifiedAt(isoFormat.parse(verified_at));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    verification.setGeolocation(readGeoLocation(cursor, false));
                    verifications.add(verification);
                }
            }
            cursor.close();

            return verifications;
        }

        return null;
    }

    private List<Note> readManifestNotes(String id) {
        // The fragment completes "SELECT n.* FROM notes n ", which gives "SELECT n.* FROM notes n
        // JOIN manifest_notes m2n ON m2n.note_id=n._id WHERE manifest_id=?".
        return readNotes("JOIN manifest_notes m2n  " +
                "ON m2n.note_id=n._id WHERE manifest_id=?", id);
    }

    private List<Note> readDeliveryNotes(String id) {
        return readNotes("JOIN order_delivery_notes o2n  " +
                "ON o2n.note_id=n._id WHERE order_external_id=?", id);
    }

    private List<Note> readOrderNotes(String id) {
        return readNotes("JOIN order_notes o2n  " +
                "ON o2n.note_id=n._id WHERE order_external_id=?", id);
    }

    private List<Note> readNotes(String condition, String id) {
        ArrayList<Note> notes = new ArrayList<>();
        // The caller's condition follows the fixed prefix as it is, so it must begin with a JOIN
        // or WHERE clause. The result is never null: an absent cursor or no rows yields an empty
        // list.
        Cursor cursor = briteDatabase.query("SELECT n.* FROM notes n " + condition, String.valueOf(id));
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                notes.ensureCapacity(cursor.getCount());
                while (cursor.moveToNext()) {
                    Note note = new Note();
                    note.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    note.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                    // is_system was written as a boolean through ContentValues and comes back as
                    // an integer, so any value above zero counts as true.
                    note.setIsSystem(cursor.getInt(cursor.getColumnIndex("is_system")) > 0);
                    note.setNote(cursor.getString(cursor.getColumnIndex("note")));
                    note.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    note.setGeolocation(readGeoLocation(cursor, false));
                    notes.add(note);
                }
            }
            cursor.close();
        }

        return notes;
    }

    private Manifest readManifest(Cursor cursor) {
        Manifest manifest = new Manifest();
        // Both the id and the manifest id are filled from the same _id column.
        String id = cursor.getString(cursor.getColumnIndex("_id"));
        manifest.setId(id);
        // setManifestId gets the same _id value as setId.
        manifest.setManifestId(cursor.getString(cursor.getColumnIndex("_id")));
        manifest.setType(Manifest.Type.valueOf(cursor.getInt(cursor.getColumnIndex("type"))));
        manifest.setOriginRegionId(cursor.getString(cursor.getColumnIndex("origin_region_id")));
        manifest.setDestinationRegionId(cursor.getString(cursor.getColumnIndex("destination_region_id")));
        manifest.setOriginLocationId(cursor.getString(cursor.getColumnIndex("origin_location_id")));
        manifest.setDestinationLocationId(cursor.getString(cursor.getColumnIndex("destination_location_id")));
        String locationId = cursor.getString(cursor.getColumnIndex("location_id"));
        manifest.setLocationId(locationId);
        // Location info can be read only from cursors built with appendManifestLocationQuery,
        // because readLocation needs the joined name, enabled, return_default and aliased geo
        // columns.
        if (!TextUtils.isEmpty(locationId)) {
            manifest.setLocationInfo(readLocation(cursor, locationId));
        }
        manifest.setRouteId(cursor.getString(cursor.getColumnIndex("route_id")));
        manifest.setTruckId(cursor.getString(cursor.getColumnIndex("truck_id")));
        manifest.setV(cursor.getInt(cursor.getColumnIndex("__v")));
        manifest.setUpdatedAt(cursor.getString(cursor.getColumnIndex("updated_at")));
        // Passing false makes readGeoLocation prefer the manifest's own geo_timestamp column over
        // the joined location's geo_time alias in this cursor.
        manifest.setGeolocation(readGeoLocation(cursor, false));
        manifest.setTotalPieces(cursor.getInt(cursor.getColumnIndex("total_pieces")));
        manifest.setCapacityStatus(cursor.getInt(cursor.getColumnIndex("capacity_status")));
        manifest.setMaxNumberOfStops(cursor.getInt(cursor.getColumnIndex("max_number_of_stops")));
        manifest.setMaxNumberOfPieces(cursor.getInt(cursor.getColumnIndex("max_number_of_pieces")));
        manifest.setTolls(cursor.getInt(cursor.getColumnIndex("tolls")));
        manifest.setContractorRate(cursor.getDouble(cursor.getColumnIndex("contractor_rate")));
        manifest.setTotalDuration(cursor.getInt(cursor.getColumnIndex("total_duration")));
        manifest.setTotalMileage(cursor.getDouble(cursor.getColumnIndex("total_mileage")));
        Manifest.Status status = Manifest.Status.valueOf(cursor.getInt(cursor.getColumnIndex("status")));
        manifest.setStatus(status);
        manifest.setScheduledDate(cursor.getString(cursor.getColumnIndex("scheduled_date")));
        manifest.setDriver(cursor.getString(cursor.getColumnIndex("driver")));

        List<Note> notes = readManifestNotes(id);
        if (notes != null) {
            manifest.setNotes(notes);
        }

        List<Verification> verifications = readManifestVerifications(id);
        if (verifications != null) {
            manifest.setVerifications(verifications);
        }

        // Each entry triggers a content query, and readManifestEntries also runs a verification
        // query for it. A manifest with 3 entries therefore costs notes 1, verifications 1,
        // entries 1, plus 3 verification and 3 content queries, 9 in all. Content rows come back
        // with their ids only; orders and line items are not attached here.
        List<Entry> entries = readManifestEntries(id);
        if (entries != null) {
            for (Entry entry : entries) {
                List<Content> content = readEntryContent(entry.getId());
                if (content != null) {
                    entry.setContent(content);
                }
            }

            manifest.setEntries(entries);
        }

        return manifest;
    }

    private List<Entry> readManifestEntries(String manifestId) {
        // The method returns null rather than an empty list when the manifest has no entries, and
        // readManifest then leaves the manifest's entries unset.
        Cursor cursor = briteDatabase.query("SELECT * FROM entries WHERE manifest_id=?", manifestId);
        if (cursor != null) {
            List<Entry> entries = null;
            if (cursor.getCount() > 0) {
                entries = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Entry entry = new Entry();
                    entry.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    // The departure and arrival strings were written by formatDate with isoFormat.
                    // An empty or unparseable value leaves the field unset, the stack trace is
                    // printed, and the entry is kept.
                    String expectedDeparture = cursor.getString(cursor.getColumnIndex("expected_departure"));
                    if (!TextUtils.isEmpty(expectedDeparture)) {
                        try {
                            Date departureDate = isoFormat.parse(expectedDeparture);
                            entry.setExpectedDeparture(departureDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    String expectedArrival = cursor.getString(cursor.getColumnIndex("expected_arrival"));
                    if (!TextUtils.isEmpty(expectedArrival)) {
                        try {
                            Date arrivalDate = isoFormat.parse(expectedArrival);
                            entry.setExpectedArrival(arrivalDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    entry.setStopNumber(cursor.getInt(cursor.getColumnIndex("stop_number")));
                    // schedule_confirmed was written as a boolean and is read as an integer
                    // greater than zero.
                    entry.setScheduleConfirmed(cursor.getInt(cursor.getColumnIndex("schedule_confirmed")) > 0);
                    // A StopToStop object is always attached, even when insertEntry stored no
                    // stop-to-stop columns because the entry had none.
                    StopToStop stopToStop = new StopToStop();
                    stopToStop.setDistance(cursor.getDouble(cursor.getColumnIndex("stop_to_stop_distance")));
                    stopToStop.setDuration(cursor.getString(cursor.getColumnIndex("stop_to_stop_duration")));
                    entry.setStopToStop(stopToStop);
                    Entry.Status status = Entry.Status.valueOf(cursor.getInt(cursor.getColumnIndex("status")));
                    entry.setStatus(status);
                    Entry.Type type = Entry.Type.valueOf(cursor.getInt(cursor.getColumnIndex("type")));
                    entry.setType(type);
                    List<EntryVerification> entryVerifications = readEntryVerifications(entry.getId());
                    if (entryVerifications != null) {
                        entry.setVerifications(entryVerifications);
                    }

                    entries.add(entry);
                }
            }
            cursor.close();

            return entries;
        }

        return null;
    }

    @Override
    public Completable customerService(Contact contact) {
        // A null contact deletes the key instead of storing null, so a later customerService()
        // read completes empty.
        return Completable.fromAction(() -> {
            if (contact != null) {
                Paper.book().write(CUSTOMER_SERVICE, contact);
            } else {
                Paper.book().delete(CUSTOMER_SERVICE);
            }
        });
    }

    @Override
    public Completable techniqueService(Contact contact) {
        return Completable.fromAction(() -> {
            if (contact != null) {
                Paper.book().write(TECHNIQUE_SERVICE, contact);
            } else {
                Paper.book().delete(TECHNIQUE_SERVICE);
            }
        });
    }

    @Override
    public Maybe<Contact> customerService() {
        // The default null is passed so that a missing key makes Maybe.fromCallable complete empty
        // instead of emitting an item.
        return Maybe.fromCallable(() -> Paper.book().read(CUSTOMER_SERVICE, null));
    }

    @Override
    public Maybe<Contact> techniqueService() {
        return Maybe.fromCallable(() -> Paper.book().read(TECHNIQUE_SERVICE, null));
    }

    @Override
    public Maybe<Company> selectedCompany() {
        // When the read returns null, Maybe.fromCallable completes empty.
        return Maybe.fromCallable(() -> Paper.book().read(SELECTED_COMPANY_KEY));
    }

    @Override
    public Completable selectedCompany(Company company) {
        // The company is written to Paper when this is subscribed; there is no subject, so
        // selectedCompany() readers see it only on their next subscription.
        return Completable.fromAction(() -> Paper.book().write(SELECTED_COMPANY_KEY, company));
    }

    @Override
    public Completable lineItem(String orderId, LineItem lineItem) {
        return Completable.fromAction(() -> {
        });
    }

    @Override
    public Maybe<Order> getOrderById(String id) {
        // firstElement takes the first result and then stops listening, so this Maybe does not
        // track later writes. The id is passed straight to readOrder rather than read from the
        // cursor.
        return briteDatabase.createQuery("orders", "SELECT * FROM orders WHERE _id=?", id)
                .mapToOne(cursor -> readOrder(id, cursor))
                .firstElement();
    }

    @Override
    public Maybe<Order> getOrderByLineItemId(String id) {
        // The join through line_items finds the single order that owns the given line item.
        return briteDatabase.createQuery("orders", "SELECT o.* FROM orders o " +
                " JOIN line_items li  ON li.order_id=o._id WHERE li._id=?", id)
                .mapToOne(cursor -> {
                    // The order id is read from the row because the parameter is a line item id.
                    String orderId = cursor.getString(cursor.getColumnIndex("_id"));
                    return readOrder(orderId, cursor);
                }).firstElement();
    }

    @Override
    public Completable orders(List<Order> orders) {
        // All orders are written in one transaction. For each order, insertOrderInternal deletes
        // its old note rows and writes its order row, note links and line items.
        return Completable.fromAction(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            try {
                for (Order order : orders) {
                    insertOrderInternal(order);
                }
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
        });
    }

    private void insertEntry(Entry entry, String manifestId, ArrayList<String> insertedOrders) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("manifest_id", manifestId);
        // The entry is keyed by its own id, and manifest_id ties it back to the manifest that
        // readManifestEntries queries by.
        contentValues.put("_id", entry.getId());
        contentValues.put("expected_departure", formatDate(entry.getExpectedDeparture()));
        contentValues.put("expected_arrival", formatDate(entry.getExpectedArrival()));
        contentValues.put("stop_number", entry.getStopNumber());
        contentValues.put("schedule_confirmed", entry.getScheduleConfirmed());
        StopToStop stopToStop = entry.getStopToStop();
        if (stopToStop != null) {
            contentValues.put("stop_to_stop_duration", stopToStop.getDuration());
            contentValues.put("stop_to_stop_distance", stopToStop.getDistance());
        }
        if (entry.getStatus() != null) {
            contentValues.put("status", entry.getStatus().value());
        }
        // The type is dereferenced without a null check, so an entry must have a type. A null
        // status leaves the status column unset.
        contentValues.put("type", entry.getType().value());
        briteDatabase.insert("entries", contentValues);

        // Content is written after the entry row, and content rows may pull in whole orders and
        // line items through insertContent.
        List<Content> contents = entry.getContent();
        if (contents != null) {
            for (Content content : contents) {
                insertContent(content, entry.getId(), insertedOrders);
            }
        }

        List<EntryVerification> entryVerifications = entry.getVerifications();
        if (entryVerifications != null) {
            for (EntryVerification entryVerification : entryVerifications) {
                insertEntryVerification(entryVerification, entry.getId());
            }
        }
    }

    private void insertContent(Content content, String entryId, ArrayList<String> insertedOrders) {
        ContentValues contentValues = new ContentValues();
        // Every content row is written, even one whose order or line item is absent.
        contentValues.put("_id", content.getId());
        contentValues.put("entry_id", entryId);
        contentValues.put("item_id", content.getItemId());
        contentValues.put("order_id", content.getOrderId());
        contentValues.put("added_at", content.getAddedAt());
        if (content.getStatus() != null) {
            contentValues.put("status", content.getStatus().value());
        }
        briteDatabase.insert("content", contentValues);
        // The order and line item are stored only when both are present. insertedOrders belongs to
        // one insertManifest call: if two entries name order X, the first writes X and the second
        // finds its id in the list and skips it, while both line items are still written.
        Order order = content.getItemOrder();
        LineItem lineItem = content.getLineItem();
        if (lineItem != null) {
            if (order != null) {
                // Each order is stored only once per manifest
                if (!insertedOrders.contains(order.getId())) {
                    insertOrderInternal(order);
                    insertedOrders.add(order.getId());
                }
                // The line item is written once for each content row, even when its order was
                // skipped as already written.
                insertLineItem(lineItem);
            }
        }
    }

    private void insertLineItemLocation(String lineItemId, Location location) {
        ContentValues contentValues = new ContentValues();
        // The row is keyed by the location's own id and linked to the item through line_item_id.
        // readLineItemLocations joins location_id to locations._id.
        contentValues.put("_id", location.getId());
        contentValues.put("line_item_id", lineItemId);
        contentValues.put("location_id", location.getLocationId());
        Geolocation geolocation = location.getGeolocation();
        if (geolocation != null) {
            insertGeoLocation(contentValues, geolocation);
        }
        contentValues.put("is_actual", location.isActual());
        // A null date becomes a NULL column through formatDate, and readLineItemLocations skips
        // parsing empty values.
        contentValues.put("date", formatDate(location.getDate()));
        contentValues.put("vendor", location.getVendor());
        contentValues.put("status", location.getStatus());
        briteDatabase.insert("line_item_locations", contentValues);
        LocationInfo locationInfo = location.getLocationInfo();
        if (locationInfo != null) {
            insertLocation(locationInfo);
        }
    }

    @Override
    public Completable updateItemLocations(String itemId, List<Location> locations) {
        return Completable.fromAction(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            try {
                // All existing location rows of the item are deleted first, so the given list
                // replaces them completely; an empty list clears them. The delete and inserts
                // share one transaction, so a failed insert restores the old rows.
                briteDatabase.delete("line_item_locations", "line_item_id=?", itemId);
                for (Location location : locations) {
                    insertLineItemLocation(itemId, location);
                }
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
        });
    }

    private void insertGeoLocation(ContentValues contentValues, Geolocation geolocation) {
        // The geo columns are added to the caller's ContentValues, not written as a row of their
        // own. Coordinates are optional, but readGeoLocation treats a missing timestamp as no
        // geolocation at all.
        contentValues.put("geo_timestamp", geolocation.getTimestamp());
        Coords coords = geolocation.getCoords();
        if (coords != null) {
            contentValues.put("geo_latitude", coords.getLatitude());
            contentValues.put("geo_longitude", coords.getLongitude());
        }
    }

    private void insertLocation(LocationInfo locationInfo) {
        ContentValues contentValues = new ContentValues();
        // The location is stored as its own locations row, which manifests and line item locations
        // both reference by location_id.
        contentValues.put("_id", locationInfo.getId());
        contentValues.put("name", locationInfo.getName());
        contentValues.put("enabled", locationInfo.isEnabled());
        contentValues.put("return_default", locationInfo.isReturnsDefault());
        Geolocation geolocation = locationInfo.getGeolocation();
        if (geolocation != null) {
            insertGeoLocation(contentValues, geolocation);
        }

        briteDatabase.insert("locations", contentValues);
    }

    @Override
    public Completable insertOrder(Order order) {
        // Unlike orders(list), this has no surrounding transaction, so each delete and insert
        // inside insertOrderInternal takes effect on its own.
        return Completable.fromAction(() -> insertOrderInternal(order));
    }

    private void insertOrderInternal(Order order) {
        // Removes the note rows reachable through either link table, under the keys they are
        // linked by below (getId for delivery notes, getInternalId for order notes), before the
        // order is rewritten. The link rows themselves are not deleted here.
        briteDatabase.delete("notes", "_id IN (SELECT note_id FROM order_delivery_notes WHERE order_external_id=?)", order.getId());
        briteDatabase.delete("notes", "_id IN (SELECT note_id FROM order_notes WHERE order_external_id=?)", order.getInternalId());
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", order.getId());
        contentValues.put("internal_id", order.getInternalId());
        contentValues.put("ref_order_number", order.getRefOrderNumber());
        if (order.getStatus() != null) {
            contentValues.put("status", order.getStatus().value());
        }
        // The service level is stored as the constant's name and rebuilt with
        // ServiceLevel.valueOf(String), so renaming a constant breaks rows already stored. It is
        // dereferenced without a null check, so an order must have one.
        contentValues.put("service_level", order.getServiceLevel().name());
        contentValues.put("origination", order.getOrigination());
        contentValues.put("designated_region", order.getDesignatedRegion());
        contentValues.put("designated_sub_region", order.getDesignatedSubRegion());
        contentValues.put("source", order.getSource());
        contentValues.put("updated_at", order.getUpdatedAt());
        contentValues.put("source_app_id", order.getSourceAppId());
        contentValues.put("previous_status", order.getPreviousStatus());
        contentValues.put("delivery_cost", order.getDeliveryCost());
        contentValues.put("storage_cost", order.getStorageCost());
        contentValues.put("total_price", order.getTotalPrice());
        contentValues.put("travel_time_from_hub", order.getTravelTimeFromHub());
        contentValues.put("distance_from_hub", order.getDistanceFromHub());
        contentValues.put("haul_away", order.isHaulAway());
        contentValues.put("is_vip", order.isIsVip());
        contentValues.put("flag", order.getFlag());
        contentValues.put("skip_notify_expired_flag", order.isSkipNotifyExpiredFlag());
        contentValues.put("created_at", order.getCreatedAt());
        contentValues.put("type", order.getType());
        contentValues.put("retail_value", order.getRetailValue());
        contentValues.put("total_cubes", order.getTotalCubes());
        contentValues.put("total_weight", order.getTotalWeight());
        contentValues.put("is_terminal", order.isIsTerminal());
        contentValues.put("origin", order.getOrigin());
        contentValues.put("is_fob", order.isIsFob());

        Payment payment = order.getPayment();
        if (payment != null) {
            contentValues.put("payment_amount", payment.getAmount());
            contentValues.put("payment_terms", payment.getTerms());
            contentValues.put("payment_type", payment.getPaymentType());
            contentValues.put("payment_status", payment.getStatus());
        }

        Customer customer = order.getCustomer();
        if (customer != null) {
            contentValues.put("customer_email", customer.getEmail());
            Phone phone1 = customer.getPhone1();
            if (phone1 != null) {
                contentValues.put("customer_phone1_type", phone1.getType());
                contentValues.put("customer_phone1_number", phone1.getNumber());
            }
            Phone phone2 = customer.getPhone2();
            if (phone2 != null) {
                contentValues.put("customer_phone2_type", phone2.getType());
                contentValues.put("customer_phone2_number", phone2.getNumber());
            }
            contentValues.put("customer_company", customer.getCompany());
            contentValues.put("customer_last_name", customer.getLastName());
            contentValues.put("customer_first_name", customer.getFirstName());
            contentValues.put("customer_name", customer.getName());
            Address address = customer.getAddress();
            if (address != null) {
                contentValues.put("customer_address_zip", address.getZip());
                contentValues.put("customer_address_state", address.getState());
                contentValues.put("customer_address_city", address.getCity());
                contentValues.put("customer_address_address1", address.getAddress1());
                contentValues.put("customer_address_address2", address.getAddress2());
            }
        }

        Delivery delivery = order.getDelivery();
        if (delivery != null) {
            if (delivery.getScheduledDate() != null) {
                // Delivery times are stored as epoch milliseconds. populateOrderDelivery restores
                // them only when the stored value is greater than zero, so a date at epoch 0 reads
                // back as unset.
                contentValues.put("delivery_scheduled_date", delivery.getScheduledDate().getTime());
            }
            if (delivery.getStartTime() != null) {
                contentValues.put("delivery_start_time", delivery.getStartTime().getTime());
            }

            if (delivery.getEndTime() != null) {
                contentValues.put("delivery_end_time", delivery.getEndTime().getTime());
            }

            contentValues.put("delivery_completed_by", delivery.getCompletedBy());
            Cost cost = delivery.getCost();
            if (cost != null) {
                contentValues.put("delivery_cost_price", cost.getPrice());
            }
            contentValues.put("delivery_issued", delivery.getIssued());
            contentValues.put("delivery_type", delivery.getType());
            contentValues.put("delivery_status", delivery.getStatus());

            List<Note> notes = delivery.getNotes();
            if (notes != null) {
                // One ContentValues is reused and cleared on each pass. Delivery notes are linked
                // by order.getId(), which matches readDeliveryNotes(orderId) in
                // populateOrderDelivery.
                final ContentValues noteContentValues = new ContentValues();
                for (Note note : notes) {
                    insertNote(note);
                    noteContentValues.clear();
                    noteContentValues.put("note_id", note.getId());
                    noteContentValues.put("order_external_id", order.getId());

                    briteDatabase.insert("order_delivery_notes", noteContentValues);
                }
            }
        }

        FreightInfo freightInfo = order.getFreightInfo();
        if (freightInfo != null) {
            // The pickup date goes through formatDate with isoFormat, and populateOrderFreight
            // parses it back with the same pattern.
            contentValues.put("freight_info_scheduled_pickup_date", formatDate(freightInfo.getScheduledPickupDate()));
            VendorInfo vendorInfo = freightInfo.getVendorInfo();
            if (vendorInfo != null) {
                contentValues.put("freight_info_vendor_phone", vendorInfo.getPhone());
                contentValues.put("freight_info_vendor_email", vendorInfo.getEmail());
                contentValues.put("freight_info_vendor_company", vendorInfo.getCompany());
                Address address = vendorInfo.getAddress();
                if (address != null) {
                    contentValues.put("freight_info_vendor_address_zip", address.getZip());
                    contentValues.put("freight_info_vendor_address_state", address.getState());
                    contentValues.put("freight_info_vendor_address_city", address.getCity());
                    contentValues.put("freight_info_vendor_address_address1", address.getAddress1());
                    contentValues.put("freight_info_vendor_address_address2", address.getAddress2());
                }
            }
        }

        // The orders row is written after the delivery-note links but before the order-note links
        // and line items.
        briteDatabase.insert("orders", contentValues);

        List<Note> notes = order.getNotes();
        if (notes != null) {
            final ContentValues noteContentValues = new ContentValues();
            for (Note note : notes) {
                insertNote(note);
                noteContentValues.clear();
                noteContentValues.put("note_id", note.getId());
                // Order notes are linked by the internal id, not the order id, because readOrder
                // reads them back with readOrderNotes(internalId).
                noteContentValues.put("order_external_id", order.getInternalId());

                briteDatabase.insert("order_notes", noteContentValues);
            }
        }

        List<LineItem> lineItems = order.getLineItems();
        if (lineItems != null) {
            for (LineItem lineItem : lineItems) {
                // These items come from the order itself; insertContent may also write items of
                // the same order separately.
                insertLineItem(lineItem);
            }
        }
    }

    @Override
    public Completable lineItems(List<LineItem> lineItems) {
        return Completable.fromAction(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            try {
                for (LineItem lineItem : lineItems) {
                    // The line items share one transaction, and their location rows are written
                    // alongside them through insertLineItem.
                    insertLineItem(lineItem);
                }
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
        });
    }

    @Override
    public Observable<List<Order>> queryOrders(String queryString) {
        // The appended % makes each LIKE a prefix match: the input "12" matches ids, order numbers
        // or customer names that start with "12". Any % or _ already in the input also acts as a
        // wildcard.
        queryString += "%";
        return briteDatabase.createQuery("orders", "SELECT * FROM orders WHERE _id LIKE ? OR ref_order_number LIKE ? OR customer_name LIKE ?", queryString, queryString, queryString)
                .mapToList(cursor -> {
                    String orderId = cursor.getString(cursor.getColumnIndex("_id"));
                    return readOrder(orderId, cursor);
                });
    }

    /**
     * The id parameter receives the orders _id value. The internal_id column is read
     * separately into setInternalId.
     */
    private Order readOrder(String id, Cursor cursor) {
        Order order = new Order();
        order.setId(id);
        String internalId = cursor.getString(cursor.getColumnIndex("internal_id"));
        order.setInternalId(internalId);

        order.setRefOrderNumber(cursor.getString(cursor.getColumnIndex("ref_order_number")));

        // Status.valueOf(int) reverses the value() written by insertOrderInternal. A column left
        // unset because the order had no status is read through getInt.
        Status status = Status.valueOf(cursor.getInt(cursor.getColumnIndex("status")));
        order.setStatus(status);

        // The stored text is the name() written by insertOrderInternal.
        ServiceLevel serviceLevel = ServiceLevel.valueOf(cursor.getString(cursor.getColumnIndex("service_level")));
        order.setServiceLevel(serviceLevel);

        order.setIsVip(cursor.getInt(cursor.getColumnIndex("is_vip")) > 0);
        order.setOrigination(cursor.getString(cursor.getColumnIndex("origination")));

        order.setDesignatedRegion(cursor.getString(cursor.getColumnIndex("designated_region")));
        order.setDesignatedSubRegion(cursor.getString(cursor.getColumnIndex("designated_sub_region")));
        order.setSource(cursor.getString(cursor.getColumnIndex("source")));
        order.setUpdatedAt(cursor.getString(cursor.getColumnIndex("updated_at")));
        order.setSourceAppId(cursor.getString(cursor.getColumnIndex("source_app_id")));
        order.setPreviousStatus(cursor.getInt(cursor.getColumnIndex("previous_status")));
        order.setDeliveryCost(cursor.getDouble(cursor.getColumnIndex("delivery_cost")));
        order.setStorageCost(cursor.getDouble(cursor.getColumnIndex("storage_cost")));
        order.setTotalPrice(cursor.getDouble(cursor.getColumnIndex("total_price")));
        order.setTravelTimeFromHub(cursor.getInt(cursor.getColumnIndex("travel_time_from_hub")));
        order.setDistanceFromHub(cursor.getInt(cursor.getColumnIndex("distance_from_hub")));
        order.setHaulAway(cursor.getInt(cursor.getColumnIndex("haul_away")) > 0);
        order.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
        order.setSkipNotifyExpiredFlag(cursor.getInt(cursor.getColumnIndex("skip_notify_expired_flag")) > 0);
        order.setCreatedAt(cursor.getString(cursor.getColumnIndex("created_at")));
        order.setType(cursor.getInt(cursor.getColumnIndex("type")));
        order.setRetailValue(cursor.getDouble(cursor.getColumnIndex("retail_value")));
        order.setTotalCubes(cursor.getInt(cursor.getColumnIndex("total_cubes")));
        order.setTotalWeight(cursor.getDouble(cursor.getColumnIndex("total_weight")));
        order.setIsTerminal(cursor.getInt(cursor.getColumnIndex("is_terminal")) > 0);
        order.setOrigin(cursor.getString(cursor.getColumnIndex("origin")));
        order.setIsFob(cursor.getInt(cursor.getColumnIndex("is_fob")) > 0);

        // Line items are looked up by the order's _id, and order notes by its internal id,
        // matching the keys used when they were written.
        order.setLineItems(readLineItems(id));
        order.setNotes(readOrderNotes(internalId));

        // Customer, delivery, freight info and payment are always created, even when no such
        // columns were stored, so readers of the order never get null for these four.
        Customer customer = new Customer();
        populateOrderCustomer(customer, cursor);
        order.setCustomer(customer);

        Delivery delivery = new Delivery();
        populateOrderDelivery(id, delivery, cursor);
        order.setDelivery(delivery);

        FreightInfo freightInfo = new FreightInfo();
        populateOrderFreight(freightInfo, cursor);
        order.setFreightInfo(freightInfo);

        Payment payment = new Payment();
        payment.setAmount(cursor.getDouble(cursor.getColumnIndex("payment_amount")));
        payment.setPaymentType(cursor.getString(cursor.getColumnIndex("payment_type")));
        payment.setStatus(cursor.getInt(cursor.getColumnIndex("payment_status")));
        payment.setTerms(cursor.getInt(cursor.getColumnIndex("payment_terms")));
        order.setPayment(payment);

        return order;
    }

    private void populateOrderFreight(FreightInfo freightInfo, Cursor cursor) {
        // An empty or unparseable pickup date leaves it unset. VendorInfo and its Address are
        // still always created below.
        String pickupDateStr = cursor.getString(cursor.getColumnIndex("freight_info_scheduled_pickup_date"));
        if (!TextUtils.isEmpty(pickupDateStr)) {
            try {
                Date pickupDate = isoFormat.parse(pickupDateStr);
                freightInfo.setScheduledPickupDate(pickupDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        VendorInfo vendorInfo = new VendorInfo();
        vendorInfo.setPhone(cursor.getString(cursor.getColumnIndex("freight_info_vendor_phone")));
        vendorInfo.setEmail(cursor.getString(cursor.getColumnIndex("freight_info_vendor_email")));
        vendorInfo.setCompany(cursor.getString(cursor.getColumnIndex("freight_info_vendor_company")));
        Address address = new Address();
        address.setCity(cursor.getString(cursor.getColumnIndex("freight_info_vendor_address_city")));
        address.setAddress1(cursor.getString(cursor.getColumnIndex("freight_info_vendor_address_address1")));
        address.setAddress2(cursor.getString(cursor.getColumnIndex("freight_info_vendor_address_address2")));
        address.setState(cursor.getString(cursor.getColumnIndex("freight_info_vendor_address_state")));
        address.setZip(cursor.getString(cursor.getColumnIndex("freight_info_vendor_address_zip")));
        vendorInfo.setAddress(address);
        freightInfo.setVendorInfo(vendorInfo);
    }

    private void populateOrderDelivery(String orderId, Delivery delivery, Cursor cursor) {
        // The greater-than-zero checks treat both NULL columns and epoch 0 as no date.
        long scheduleDate = cursor.getLong(cursor.getColumnIndex("delivery_scheduled_date"));
        if (scheduleDate > 0) {
            delivery.setScheduledDate(new Date(scheduleDate));
        }
        long startTime = cursor.getLong(cursor.getColumnIndex("delivery_start_time"));
        if (startTime > 0) {
            delivery.setStartTime(new Date(startTime));
        }
        long endTime = cursor.getLong(cursor.getColumnIndex("delivery_end_time"));
        if (endTime > 0) {
            delivery.setEndTime(new Date(endTime));
        }
        delivery.setCompletedBy(cursor.getString(cursor.getColumnIndex("delivery_completed_by")));
        Cost cost = new Cost();
        cost.setPrice(cursor.getDouble(cursor.getColumnIndex("delivery_cost_price")));
        delivery.setCost(cost);
        delivery.setIssued(cursor.getString(cursor.getColumnIndex("delivery_issued")));
        delivery.setType(cursor.getLong(cursor.getColumnIndex("delivery_type")));
        delivery.setStatus(cursor.getLong(cursor.getColumnIndex("delivery_status")));
        delivery.setNotes(readDeliveryNotes(orderId));
    }

    private void populateOrderCustomer(Customer customer, Cursor cursor) {
        customer.setName(cursor.getString(cursor.getColumnIndex("customer_name")));
        customer.setEmail(cursor.getString(cursor.getColumnIndex("customer_email")));
        customer.setFirstName(cursor.getString(cursor.getColumnIndex("customer_first_name")));
        customer.setLastName(cursor.getString(cursor.getColumnIndex("customer_last_name")));
        customer.setCompany(cursor.getString(cursor.getColumnIndex("customer_company")));

        // Phone 1 is always created, even with a null number, while phone 2 is created only when
        // its stored number is non-empty.
        String phone1Number = cursor.getString(cursor.getColumnIndex("customer_phone1_number"));
        Phone phone1 = new Phone();
        phone1.setNumber(phone1Number);
        phone1.setType(cursor.getLong(cursor.getColumnIndex("customer_phone1_type")));
        customer.setPhone1(phone1);

        String phone2Number = cursor.getString(cursor.getColumnIndex("customer_phone2_number"));
        // Phone 2 is skipped for an empty number, so a customer that had a phone 2 object with a
        // null number reads back with no phone 2.
        if (!TextUtils.isEmpty(phone2Number)) {
            Phone phone2 = new Phone();
            phone2.setNumber(phone2Number);
            phone2.setType(cursor.getLong(cursor.getColumnIndex("customer_phone2_type")));
            customer.setPhone2(phone2);
        }

        Address address = new Address();
        address.setCity(cursor.getString(cursor.getColumnIndex("customer_address_city")));
        address.setAddress1(cursor.getString(cursor.getColumnIndex("customer_address_address1")));
        address.setAddress2(cursor.getString(cursor.getColumnIndex("customer_address_address2")));
        address.setState(cursor.getString(cursor.getColumnIndex("customer_address_state")));
        address.setZip(cursor.getString(cursor.getColumnIndex("customer_address_zip")));
        customer.setAddress(address);
    }

    // Falls back to the aliased column name used by joined queries
    private static int getColumnIndex(Cursor cursor, String name, String asName) {
        int index = cursor.getColumnIndex(name);
        if (index < 0) {
            // If neither name exists, Cursor.getColumnIndex gives -1 for the alias too, and that
            // -1 is returned to the caller unchanged.
            index = cursor.getColumnIndex(asName);
        }

        return index;
    }

    /**
     * A geolocation exists only when a timestamp is present; with no timestamp this returns null
     * even if coordinates were stored. The real column name is looked up before the alias, so in a
     * cursor that has both, the non-aliased columns win, unless joinedLocation asks for the joined
     * location's aliased columns.
     */
    private static Geolocation readGeoLocation(Cursor cursor, boolean joinedLocation) {
        // In a manifestById cursor, geo_timestamp holds the manifest's value and geo_time holds
        // the joined location's. Passing false reads the manifest's, and passing true reads the
        // location's.
        String timestamp = cursor.getString(joinedLocation ? cursor.getColumnIndex("geo_time")
                : getColumnIndex(cursor, "geo_timestamp", "geo_time"));
        if (TextUtils.isEmpty(timestamp)) {
            return null;
        }

        Geolocation geolocation = new Geolocation();
        geolocation.setTimestamp(timestamp);

        int coordsLatIdx = joinedLocation ? cursor.getColumnIndex("geo_lat")
                : getColumnIndex(cursor, "geo_latitude", "geo_lat");
        // Only the latitude index is checked for -1; once it is found, the longitude column is
        // read without a check.
        if (coordsLatIdx >= 0) {
            double lat = cursor.getDouble(coordsLatIdx);
            int coordsLngIdx = joinedLocation ? cursor.getColumnIndex("geo_lng")
                    : getColumnIndex(cursor, "geo_longitude", "geo_lng");
            // Longitude is looked up the same way as latitude, with the real name first and then
            // the alias unless joinedLocation is set.
            double lng = cursor.getDouble(coordsLngIdx);

            Coords coords = new Coords();
            coords.setLatitude(lat);
            coords.setLongitude(lng);
            geolocation.setCoords(coords);
        }

        return geolocation;
    }

    private List<Content> readEntryContent(String entryId) {
        // The method returns null for an entry with no content rows, and readManifest then leaves
        // that entry's content unset. Status uses the same int mapping as orders and line items.
        Cursor cursor = briteDatabase.query("SELECT * FROM content WHERE entry_id=?", entryId);
        if (cursor != null) {
            List<Content> contents = null;
            if (cursor.getCount() > 0) {
                contents = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Content content = new Content();
                    content.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    content.setItemId(cursor.getString(cursor.getColumnIndex("item_id")));
                    content.setOrderId(cursor.getString(cursor.getColumnIndex("order_id")));
                    content.setAddedAt(cursor.getString(cursor.getColumnIndex("added_at")));
                    Status status = Status.valueOf(cursor.getInt(cursor.getColumnIndex("status")));
                    content.setStatus(status);

                    contents.add(content);
                }
            }

            cursor.close();
            return contents;
        }

        return null;
    }

    /**
     * Needs the name, enabled and return_default columns and the aliased geo columns from a
     * locations join in the cursor. An empty name means the LEFT JOIN found no location row, and
     * null is returned.
     */
    private LocationInfo readLocation(Cursor cursor, String locationId) {
        // name is looked up without an alias because neither the manifests nor the
        // line_item_locations columns include one, so the joined l.name is the only name column.
        String name = cursor.getString(cursor.getColumnIndex("name"));
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        LocationInfo info = new LocationInfo();
        info.setId(locationId);
        info.setName(name);
        info.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) > 0);
        info.setReturnsDefault(cursor.getInt(cursor.getColumnIndex("return_default")) > 0);
        Geolocation geolocation = readGeoLocation(cursor, true);
        if (geolocation != null) {
            info.setGeolocation(geolocation);
        }

        return info;
    }

    private List<Location> readLineItemLocations(String lineItemId) {
        // lil.* brings the line item location's own geo_timestamp, geo_latitude and geo_longitude,
        // while the joined location's geo columns are aliased. readGeoLocation(cursor, false)
        // therefore reads the item location's values, and readLocation reads the location
        // record's.
        Cursor cursor = briteDatabase.query("SELECT lil.*, l.name, l.enabled, l.return_default, " +
                "l.geo_timestamp as geo_time, l.geo_latitude as geo_lat, l.geo_longitude as geo_lng " +
                " FROM line_item_locations lil " +
                " LEFT JOIN locations l " +
                " ON lil.location_id=l._id" +
                " WHERE lil.line_item_id=?", lineItemId);
        if (cursor != null) {
            List<Location> locations = null;
            if (cursor.getCount() > 0) {
                locations = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Location location = new Location();
                    location.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    // Here false selects the line_item_locations geo columns over the joined
                    // location's aliases.
                    location.setGeolocation(readGeoLocation(cursor, false));
                    location.setIsActual(cursor.getInt(cursor.getColumnIndex("is_actual")) > 0);
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    if (!TextUtils.isEmpty(date)) {
                        try {
                            location.setDate(isoFormat.parse(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    location.setVendor(cursor.getString(cursor.getColumnIndex("vendor")));
                    location.setStatus(cursor.getInt(cursor.getColumnIndex("status")));

                    String locationId = cursor.getString(cursor.getColumnIndex("location_id"));
                    location.setLocationId(locationId);
                    if (!TextUtils.isEmpty(locationId)) {
                        // Location info comes from the LEFT JOIN columns of this same row; no
                        // extra query is run.
                        location.setLocationInfo(readLocation(cursor, locationId));
                    }

                    locations.add(location);
                }
            }
            cursor.close();

            return locations;
        }

        return null;
    }

    private void insertLineItem(LineItem lineItem) {
        ContentValues contentValues = new ContentValues();
        // The line item row is keyed by its own id, and order_id ties it to readLineItems' lookup.
        contentValues.put("_id", lineItem.getId());
        contentValues.put("order_id", lineItem.getOrderId());
        contentValues.put("internal_id", lineItem.getInternalId());
        contentValues.put("category", lineItem.getCategory());
        contentValues.put("sku", lineItem.getSku());
        contentValues.put("name", lineItem.getName());
        contentValues.put("in_warehouse", lineItem.getInWarehouse());
        contentValues.put("vendor", lineItem.getVendor());
        contentValues.put("quantity", lineItem.getQuantity());
        contentValues.put("packages", lineItem.getPackages());
        contentValues.put("retail_value", lineItem.getRetailValue());
        contentValues.put("cube", lineItem.getCube());
        if (lineItem.getStatus() != null) {
            contentValues.put("status", lineItem.getStatus().value());
        }
        contentValues.put("weight", lineItem.getWeight());

        briteDatabase.insert("line_items", contentValues);
        // Location rows are only added here; existing rows for the item are not removed first.
        // updateItemLocations is the path that replaces them.
        List<Location> locations = lineItem.getLocations();
        if (locations != null) {
            for (Location location : locations) {
                insertLineItemLocation(lineItem.getId(), location);
            }
        }
    }

    private String formatDate(Date date) {
        // A null date gives null, which stores a NULL column; the readers skip parsing empty
        // values.
        if (date != null) {
            return isoFormat.format(date);
        }

        return null;
    }

    private void insertNote(Note note) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", note.getId());
        contentValues.put("user_id", note.getUserId());
        // One notes table serves manifests, order notes and delivery notes; the link tables
        // written by the callers decide which owner a note belongs to.
        contentValues.put("is_system", note.getIsSystem());
        contentValues.put("note", note.getNote());
        contentValues.put("date", note.getDate());
        Geolocation geolocation = note.getGeolocation();
        if (geolocation != null) {
            insertGeoLocation(contentValues, geolocation);
        }

        briteDatabase.insert("notes", contentValues);
    }

    /**
     * A date that fails to parse is thrown, so the surrounding transaction rolls back and the
     * caller sees the error, as manifests(date, type, status) does for such a date.
     */
    private void insertManifestDate(String date, String manifestId) {
        // The formatters are built on each call instead of using the static pair. They are lenient
        // by default, so a month value of 13 rolls over into January of the following year rather
        // than failing.
        SimpleDateFormat src = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        SimpleDateFormat dst = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // The year-month-day output matches the form manifests(date, type, status) binds when
            // it queries manifest_to_date.
            Date d = src.parse(date);
            String iso_date = dst.format(d);

            ContentValues contentValues = new ContentValues();
            contentValues.put("date", iso_date);
            contentValues.put("manifest_id", manifestId);
            briteDatabase.insert("manifest_to_date", contentValues);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable manifest date: " + date, e);
        }
    }

    private void insertManifest(Manifest manifest, boolean doInsert) {
        // The verification and note rows linked to this manifest are deleted before the new ones
        // are written, while their link rows are left as they are.
        briteDatabase.delete("verifications", "_id IN (SELECT verification_id FROM manifest_verifications WHERE manifest_id=?)", manifest.getId());
        briteDatabase.delete("notes", "_id IN (SELECT note_id FROM manifest_notes WHERE manifest_id=?)", manifest.getId());

        ContentValues contentValues = new ContentValues();
        // _id is only put on insert; on update the row is found through the WHERE clause below,
        // and the manifest's entries rows are deleted so insertEntry can write the new set.
        if (doInsert) {
            contentValues.put("_id", manifest.getId());
        } else {
            // Only entries rows are deleted by manifest_id; content and entry verifications are
            // keyed by entry id and are written again by insertEntry.
            briteDatabase.delete("entries", "manifest_id=?", manifest.getId());
        }

        contentValues.put("type", manifest.getType().value());
        contentValues.put("origin_region_id", manifest.getOriginRegionId());
        contentValues.put("destination_region_id", manifest.getDestinationRegionId());
        contentValues.put("origin_location_id", manifest.getOriginLocationId());
        contentValues.put("destination_location_id", manifest.getDestinationLocationId());
        contentValues.put("route_id", manifest.getRouteId());
        contentValues.put("truck_id", manifest.getTruckId());
        contentValues.put("__v", manifest.getV());
        contentValues.put("updated_at", manifest.getUpdatedAt());
        Geolocation geolocation = manifest.getGeolocation();
        if (geolocation != null) {
            insertGeoLocation(contentValues, geolocation);
        }

        contentValues.put("location_id", manifest.getLocationId());
        LocationInfo locationInfo = manifest.getLocationInfo();
        if (locationInfo != null) {
            insertLocation(locationInfo);
        }

        Pnl pnl = manifest.getPnl();
        if (pnl != null) {
            contentValues.put("pnl_fob_ratio", pnl.getFobRatio());
            contentValues.put("pnl_net", pnl.getNet());
            contentValues.put("pnl_freight_cost", pnl.getFreightCost());
            contentValues.put("pnl_revenue", pnl.getRevenue());
            contentValues.put("pnl_home_delivery_cost", pnl.getHomeDeliveryCost());
            contentValues.put("pnl_updated_at", formatDate(pnl.getUpdatedAt()));
        }

        contentValues.put("total_pieces", manifest.getTotalPieces());
        contentValues.put("capacity_status", manifest.getCapacityStatus());
        contentValues.put("max_number_of_stops", manifest.getMaxNumberOfStops());
        contentValues.put("max_number_of_pieces", manifest.getMaxNumberOfPieces());
        contentValues.put("tolls", manifest.getTolls());
        contentValues.put("contractor_rate", manifest.getContractorRate());
        contentValues.put("total_duration", manifest.getTotalDuration());
        contentValues.put("total_mileage", manifest.getTotalMileage());
        if (manifest.getStatus() != null) {
            contentValues.put("status", manifest.getStatus().value());
        }
        contentValues.put("scheduled_date", manifest.getScheduledDate());
        contentValues.put("driver", manifest.getDriver());

        // The same ContentValues serve both insert and update; they differ only in the _id column
        // added on insert.
        if (doInsert) {
            briteDatabase.insert("manifests", contentValues);
        } else {
            String args[] = {manifest.getId()};
            briteDatabase.update("manifests", contentValues, "_id=?", args);
        }

        List<Entry> entries = manifest.getEntries();
        if (entries != null) {
            // The list lasts for one manifest, so in manifests(date, list) an order shared by two
            // manifests is written once for each of them.
            ArrayList<String> insertedOrders = new ArrayList<>();
            for (Entry entry : entries) {
                insertEntry(entry, manifest.getId(), insertedOrders);
            }
        }

        List<Note> notes = manifest.getNotes();
        if (notes != null) {
            final ContentValues noteContentValues = new ContentValues();
            for (Note note : notes) {
                // A note's row is written first and then linked to this manifest, which
                // readManifestNotes joins through.
                insertNote(note);
                noteContentValues.clear();
                noteContentValues.put("manifest_id", manifest.getId());
                noteContentValues.put("note_id", note.getId());

                briteDatabase.insert("manifest_notes", noteContentValues);
            }
        }

        List<Verification> verifications = manifest.getVerifications();
        if (verifications != null) {
            final ContentValues verificationValues = new ContentValues();
            for (Verification verification : verifications) {
                insertVerification(verification);
                verificationValues.clear();
                verificationValues.put("manifest_id", manifest.getId());
                verificationValues.put("verification_id", verification.getId());

                briteDatabase.insert("manifest_verifications", verificationValues);
            }
        }
    }

    private void insertSimpleUser(SimpleUser simpleUser) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", simpleUser.getId());
        contentValues.put("first_name", simpleUser.getFirstName());
        contentValues.put("last_name", simpleUser.getLastName());
        contentValues.put("type", simpleUser.getType());

        briteDatabase.insert("users", contentValues);
    }

    private void insertEntryVerification(EntryVerification entryVerification, String entryId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", entryVerification.getId());
        contentValues.put("entry_id", entryId);
        contentValues.put("line_item", entryVerification.getItemId());
        contentValues.put("notes", entryVerification.getNotes());
        if (entryVerification.getActionType() != null) {
            contentValues.put("action_type", entryVerification.getActionType().value());
        }
        // verified_at is stored as the string it holds, without formatDate, and
        // readEntryVerifications returns it unparsed.
        contentValues.put("verified_at", entryVerification.getVerifiedAt());
        Geolocation geolocation = entryVerification.getGeolocation();
        if (geolocation != null) {
            insertGeoLocation(contentValues, geolocation);
        }

        briteDatabase.insert("entry_verifications", contentValues);
    }

    private void insertVerification(Verification verification) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", verification.getId());
        if (verification.getType() != null) {
            contentValues.put("type", verification.getType().value());
        }
        // The Date goes through formatDate so that readManifestVerifications can parse it back
        // with isoFormat; a null date stores NULL and reads back unset.
        contentValues.put("verified_at", formatDate(verification.getVerifiedAt()));
        Geolocation geolocation = verification.getGeolocation();
        if (geolocation != null) {
            insertGeoLocation(contentValues, geolocation);
        }

        briteDatabase.insert("verifications", contentValues);
    }
}
