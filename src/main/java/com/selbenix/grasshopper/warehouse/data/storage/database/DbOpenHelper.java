/*
 * Defines the app's local SQLite schema and builds it: sixteen table-name constants and the
 * column-name interfaces feed string-concatenated CREATE TABLE and CREATE INDEX statements, all
 * run by createDb. SQLiteOpenHelper calls onCreate on a new file and onUpgrade when VERSION
 * differs from the version stored in the file; both paths run createDb, but onUpgrade first drops
 * every table through dropDb, so stored rows never survive a version change. Most tables key on a
 * text _id declared ON CONFLICT REPLACE, while the join tables use composite keys with the same
 * conflict rule. Child tables point at parents through FOREIGN KEY clauses, several with ON DELETE
 * CASCADE, for example manifests to entries to content and entry_verifications. The column
 * interfaces are public so query code elsewhere can use the same strings the CREATE statements
 * use.
 */
package com.selbenix.grasshopper.warehouse.data.storage.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import timber.log.Timber;

/**
 * Every table and index name used in SQL below comes from the constants and interfaces in this
 * class, apart from the index names written literally in createDb and its helpers.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    /**
     * Saved in the database file as its user version. Raising it, e.g. from 418 to 419, makes
     * SQLiteOpenHelper call onUpgrade(db, 418, 419), which wipes and rebuilds every table.
     * Lowering it reaches onDowngrade, which this class does not override, so SQLiteOpenHelper's
     * default throws.
     */
    private static final int VERSION = 418;
    /**
     * Each of these sixteen names also appears in dropDb's list. A table left out there would
     * survive onUpgrade, and its CREATE TABLE in createDb would then fail, because no statement
     * uses IF NOT EXISTS.
     */
    public static final String TABLE_MANIFESTS = "manifests";
    public static final String TABLE_USERS = "users";
    public static final String TABLE_NOTES = "notes";
    public static final String TABLE_VERIFICATIONS = "verifications";
    public static final String TABLE_LINE_ITEMS = "line_items";
    public static final String TABLE_LOCATIONS = "locations";
    public static final String TABLE_ENTRIES = "entries";
    public static final String TABLE_CONTENT = "content";
    public static final String TABLE_ORDERS = "orders";
    public static final String TABLE_MANIFEST_NOTES = "manifest_notes";
    public static final String TABLE_ORDER_DELIVERY_NOTES = "order_delivery_notes";
    public static final String TABLE_ORDER_NOTES = "order_notes";
    /**
     * One row per (date, manifest_id) pair; see ManifestToDateColumns.
     */
    public static final String TABLE_MANIFEST_TO_DATE = "manifest_to_date";
    public static final String TABLE_MANIFEST_VERIFICATIONS = "manifest_verifications";
    public static final String TABLE_ENTRY_VERIFICATIONS = "entry_verifications";
    /**
     * Unlike the join tables, this table has its own _id primary key, so one line item can have
     * many rows here.
     */
    public static final String TABLE_LINE_ITEM_LOCATIONS = "line_item_locations";

    /**
     * _ID, inherited from BaseColumns as the string "_id", is this table's text primary key;
     * notes.user_id and verifications.user_id reference it.
     */
    public interface UserColumns extends BaseColumns{
        String FIRST_NAME = "first_name";
        String LAST_NAME = "last_name";
        /**
         * Stored in an integer column.
         */
        String TYPE = "type";
    }
    /**
     * A note is tied to manifests and orders only through the three join tables further down, not
     * through a column here. USER_ID references users._id, with no delete action.
     */
    public interface NoteColumns extends BaseColumns, GeoLocationColumns {
        String USER_ID = "user_id";
        String NOTE = "note";
        String DATE = "date";
        /**
         * Declared boolean in createDb. SQLite has no boolean storage class, so that type name
         * gets numeric affinity and true and false are kept as 1 and 0.
         */
        String IS_SYSTEM = "is_system";
    }
    /**
     * A verification is tied to manifests only through manifest_verifications. USER_ID references
     * users._id, with no delete action.
     */
    public interface VerificationColumns extends BaseColumns, GeoLocationColumns {
        String USER_ID = "user_id";
        String TYPE = "type";
        String VERIFIED_AT = "verified_at";
    }
    /**
     * ENTRY_ID carries this table's only foreign key, which cascades from entries. LINE_ITEM is
     * plain text with no reference to line_items, so SQLite does not check it.
     */
    public interface EntryVerificationColumns extends BaseColumns, GeoLocationColumns {
        String ENTRY_ID = "entry_id";
        String LINE_ITEM = "line_item";
        String ACTION_TYPE = "action_type";
        String NOTES = "notes";
        String VERIFIED_AT = "verified_at";
    }
    /**
     * Beyond the three shared geo names, only the manifests table adds altitude, heading, speed
     * and accuracy columns. The PNL_ group is stored in flat columns of the same row.
     */
    public interface ManifestColumns extends BaseColumns, GeoLocationColumns {
        String ORIGIN_REGION_ID = "origin_region_id";
        String DESTINATION_REGION_ID = "destination_region_id";
        String ORIGIN_LOCATION_ID = "origin_location_id";
        String DESTINATION_LOCATION_ID = "destination_location_id";
        String LOCATION_ID = "location_id";
        String ROUTE_ID = "route_id";
        String TRUCK_ID = "truck_id";
        String CREATED_BY = "created_by";
        String DRIVER = "driver";
        String GEO_ALTITUDE = "geo_altitude";
        String GEO_HEADING = "geo_heading";
        String GEO_SPEED = "geo_speed";
        String GEO_ACCURACY = "geo_accuracy";
        String PNL_UPDATED_AT = "pnl_updated_at";
        String PNL_HOME_DELIVERY_COST = "pnl_home_delivery_cost";
        String PNL_REVENUE = "pnl_revenue";
        String PNL_FREIGHT_COST = "pnl_freight_cost";
        String PNL_NET = "pnl_net";
        String PNL_FOB_RATIO = "pnl_fob_ratio";
        String TOTAL_PIECES = "total_pieces";
        String CAPACITY_STATUS = "capacity_status";
        String MAX_NUMBER_OF_STOPS = "max_number_of_stops";
        String MAX_NUMBER_OF_PIECES = "max_number_of_pieces";
        String TOLLS = "tolls";
        String CONTRACTOR_RATE = "contractor_rate";
        String TYPE = "type";
        String TOTAL_DURATION = "total_duration";
        String TOTAL_MILEAGE = "total_mileage";
        String STATUS = "status";
        String SCHEDULED_DATE = "scheduled_date";
        String UPDATED_AT = "updated_at";
        String V = "__v";
        String MANIFEST_ID = "manifest_id";
    }
    /**
     * An entry belongs to one manifest through MANIFEST_ID with ON DELETE CASCADE. Where foreign
     * keys are enforced, deleting a manifest removes its entries, and through them their content
     * and entry_verifications rows.
     */
    public interface EntryColumns extends BaseColumns {
        String MANIFEST_ID = "manifest_id";
        String EXPECTED_DEPARTURE = "expected_departure";
        String EXPECTED_ARRIVAL = "expected_arrival";
        String TYPE = "type";
        String STOP_NUMBER = "stop_number";
        String SCHEDULE_CONFIRMED = "schedule_confirmed";
        /**
         * Stored as text, while STOP_TO_STOP_DISTANCE is stored as real.
         */
        String STOP_TO_STOP_DURATION = "stop_to_stop_duration";
        String STOP_TO_STOP_DISTANCE = "stop_to_stop_distance";
        String STATUS = "status";
    }
    /**
     * ENTRY_ID cascades from entries, while ORDER_ID references orders with no delete action.
     * ITEM_ID has no foreign key but is indexed as content_item_id_idx.
     */
    public interface ContentColumns extends BaseColumns {
        String ENTRY_ID = "entry_id";
        String ORDER_ID = "order_id";
        String ITEM_ID = "item_id";
        String ADDED_AT = "added_at";
        String STATUS = "status";
    }
    /**
     * ORDER_ID references orders._id with no delete action. The pair (order_id, _id) is indexed as
     * line_item_idx, and (_id, status) as line_item_status_idx.
     */
    public interface LineItemColumns extends BaseColumns {
        String ORDER_ID = "order_id";
        String INTERNAL_ID = "internal_id";
        String CATEGORY = "category";
        String SKU = "sku";
        String NAME = "name";
        /**
         * Declared text in the CREATE statement, not boolean.
         */
        String IN_WAREHOUSE = "in_warehouse";
        String VENDOR = "vendor";
        String QUANTITY = "quantity";
        String PACKAGES = "packages";
        String STATUS = "status";
        String RETAIL_VALUE = "retail_value";
        String CUBE = "cube";
        String WEIGHT = "weight";
    }
    /**
     * The locations table has no foreign keys. line_item_locations.location_id holds a location id
     * without a REFERENCES clause, so SQLite never checks that the location exists.
     */
    public interface LocationColumns extends BaseColumns, GeoLocationColumns {
        String NAME = "name";
        String RETURN_DEFAULT = "return_default";
        String ENABLED = "enabled";
    }
    /**
     * Six column interfaces inherit these names. Each table still declares the columns itself in
     * its own CREATE statement.
     */
    public interface GeoLocationColumns {
        /**
         * Each inheriting table lists these three in its own order within its CREATE statement;
         * only manifests adds further geo_ columns.
         */
        String GEO_TIMESTAMP = "geo_timestamp";
        String GEO_LATITUDE = "geo_latitude";
        String GEO_LONGITUDE = "geo_longitude";
    }
    /**
     * Each row ties one line item to one location id with a DATE, vendor and status. LINE_ITEM_ID
     * cascades from line_items, so removing a line item removes its rows here once foreign keys
     * are enforced.
     */
    public interface LineItemLocations extends BaseColumns, GeoLocationColumns {
        String LINE_ITEM_ID = "line_item_id";
        String LOCATION_ID = "location_id";
        String IS_ACTUAL = "is_actual";
        String DATE = "date";
        String VENDOR = "vendor";
        String STATUS = "status";
    }

    /**
     * One orders row holds the order together with its customer, delivery, freight_info and
     * payment details, flattened into prefixed columns instead of child tables. _ID is the text
     * key that content, line_items and both order-notes join tables reference.
     */
    public interface OrderColumns extends BaseColumns {
        String INTERNAL_ID = "internal_id";
        String REF_ORDER_NUMBER = "ref_order_number";
        String STATUS = "status";
        String SERVICE_LEVEL = "service_level";
        String IS_VIP = "is_vip";
        String ORIGINATION = "origination";
        String DESIGNATED_REGION = "designated_region";
        String DESIGNATED_SUB_REGION = "designated_sub_region";
        String SOURCE = "source";
        String CREATED_BY = "created_by";
        /**
         * Stored as text, as is CREATED_AT, whereas time columns in the other tables are declared
         * datetime.
         */
        String UPDATED_AT = "updated_at";
        String SOURCE_APP_ID = "source_app_id";
        String PREVIOUS_STATUS = "previous_status";
        String DELIVERY_COST = "delivery_cost";
        String STORAGE_COST = "storage_cost";
        String TOTAL_PRICE = "total_price";
        String TRAVEL_TIME_FROM_HUB = "travel_time_from_hub";
        String DISTANCE_FROM_HUB = "distance_from_hub";
        String FLAG = "flag";
        String SKIP_NOTIFY_EXPIRED_FLAG = "skip_notify_expired_flag";
        String CREATED_AT = "created_at";
        String TYPE = "type";
        String RETAIL_VALUE = "retail_value";
        String IS_TERMINAL = "is_terminal";
        String ORIGIN = "origin";
        String IS_FOB = "is_fob";
        String HAUL_AWAY = "haul_away";
        String TOTAL_WEIGHT = "total_weight";
        String TOTAL_CUBES = "total_cubes";

        /**
         * Customer block: the two phone type columns are integer and every other customer column
         * is text.
         */
        String CUSTOMER_EMAIL = "customer_email";
        String CUSTOMER_PHONE1_TYPE = "customer_phone1_type";
        String CUSTOMER_PHONE1_NUMBER = "customer_phone1_number";;
        String CUSTOMER_PHONE2_TYPE = "customer_phone2_type";
        String CUSTOMER_PHONE2_NUMBER = "customer_phone2_number";
        String CUSTOMER_COMPANY = "customer_company";
        String CUSTOMER_LAST_NAME = "customer_last_name";
        String CUSTOMER_FIRST_NAME = "customer_first_name";
        String CUSTOMER_NAME = "customer_name";
        String CUSTOMER_ADDRESS_ZIP = "customer_address_zip";
        String CUSTOMER_ADDRESS_STATE = "customer_address_state";
        String CUSTOMER_ADDRESS_CITY = "customer_address_city";
        String CUSTOMER_ADDRESS_ADDRESS1 = "customer_address_address1";
        String CUSTOMER_ADDRESS_ADDRESS2 = "customer_address_address2";

        /**
         * The four delivery date and time columns default to 0 in createDb, so an insert that
         * leaves them out reads back 0 rather than NULL. DELIVERY_ISSUED has no default and stays
         * NULL.
         */
        String DELIVERY_DELIVERED_AT = "delivery_delivered_at";
        String DELIVERY_SCHEDULED_DATE = "delivery_scheduled_date";
        String DELIVERY_START_TIME = "delivery_start_time";
        String DELIVERY_END_TIME = "delivery_end_time";
        String DELIVERY_COMPLETED_BY = "delivery_completed_by";
        String DELIVERY_COST_PRICE = "delivery_cost_price";
        String DELIVERY_ISSUED = "delivery_issued";
        String DELIVERY_TYPE = "delivery_type";
        String DELIVERY_STATUS = "delivery_status";

        /**
         * This pickup date also defaults to 0; the vendor columns after it have no default.
         */
        String FREIGHT_INFO_SCHEDULED_PICKUP_DATE = "freight_info_scheduled_pickup_date";
        String FREIGHT_INFO_VENDOR_PHONE = "freight_info_vendor_phone";
        String FREIGHT_INFO_VENDOR_EMAIL = "freight_info_vendor_email";
        String FREIGHT_INFO_VENDOR_COMPANY = "freight_info_vendor_company";
        String FREIGHT_INFO_VENDOR_ADDRESS_ZIP = "freight_info_vendor_address_zip";
        String FREIGHT_INFO_VENDOR_ADDRESS_STATE = "freight_info_vendor_address_state";
        String FREIGHT_INFO_VENDOR_ADDRESS_CITY = "freight_info_vendor_address_city";
        String FREIGHT_INFO_VENDOR_ADDRESS_ADDRESS1 = "freight_info_vendor_address_address1";
        String FREIGHT_INFO_VENDOR_ADDRESS_ADDRESS2 = "freight_info_vendor_address_address2";

        /**
         * PAYMENT_AMOUNT is double, PAYMENT_STATUS and PAYMENT_TERMS are int, and PAYMENT_TYPE is
         * text.
         */
        String PAYMENT_AMOUNT = "payment_amount";
        String PAYMENT_STATUS = "payment_status";
        String PAYMENT_TERMS = "payment_terms";
        String PAYMENT_TYPE = "payment_type";
    }
    /**
     * The composite primary key (manifest_id, note_id) with ON CONFLICT REPLACE makes saving an
     * existing link a replace rather than an error. Both sides cascade, so deleting either a
     * manifest or a note drops the link.
     */
    public interface ManifestNotesColumns {
        String MANIFEST_ID = "manifest_id";
        String NOTE_ID = "note_id";
    }
    /**
     * ORDER_ID holds the column name order_external_id, yet its foreign key targets orders._id, so
     * the stored value must match an orders _id.
     */
    public interface OrderDeliveryNotesColumns {
        String ORDER_ID = "order_external_id";
        String NOTE_ID = "note_id";
    }
    /**
     * Same layout and cascades as OrderDeliveryNotesColumns, but kept in its own table,
     * order_notes.
     */
    public interface OrderNotesColumns {
        String ORDER_ID = "order_external_id";
        String NOTE_ID = "note_id";
    }

    // to date
    public interface ManifestToDateColumns {
        /**
         * The primary key is (date, manifest_id), so one manifest can be listed under several
         * dates. Saving an existing pair replaces it, and the manifest side cascades on delete.
         */
        String MANIFEST_ID = "manifest_id";
        String DATE = "date";
    }
    // manifest verifications
    public interface ManifestVerificationColumns {
        /**
         * These columns are not declared NOT NULL, unlike the other join tables. Only MANIFEST_ID
         * has ON DELETE CASCADE; the verification reference has no delete action.
         */
        String MANIFEST_ID = "manifest_id";
        String VERIFICATION_ID = "verification_id";
    }

    /**
     * Opening is lazy: SQLiteOpenHelper creates or upgrades deliveright.db on the first
     * getReadableDatabase or getWritableDatabase call, not in this constructor. The null argument
     * selects the default cursor factory.
     */
    public DbOpenHelper(Context context) {
        super(context, "deliveright.db", null, VERSION);
    }

    /**
     * columnDefinition carries both the name and the type, e.g. addColumn(db, TABLE_ORDERS, "flag
     * int") runs "ALTER TABLE orders ADD COLUMN flag int". Both strings are joined into the SQL as
     * given, without quoting.
     */
    private static void addColumn(SQLiteDatabase db, String tableName, String columnDefinition) {
        db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnDefinition);
    }

    /**
     * IF EXISTS makes the call succeed when the index is already gone.
     */
    private static void dropIndex(SQLiteDatabase db, String indexName) {
        db.execSQL("DROP INDEX IF EXISTS " + indexName);
    }

    /**
     * Drops in argument order. IF EXISTS lets onUpgrade run over a file where some tables were
     * never created, and DROP TABLE also removes each table's indices.
     */
    private static void dropTables(SQLiteDatabase db, String... tableNames) {
        for (String tableName : tableNames) {
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
        }
    }

    /**
     * Each CREATE INDEX runs after its table. content references orders before orders is created;
     * SQLite accepts this because foreign keys are checked when rows change, not when tables are
     * declared. SQLiteOpenHelper runs onCreate and onUpgrade inside a transaction, so a failing
     * statement throws and the whole build is rolled back.
     */
    private void createDb(SQLiteDatabase db) {
        Timber.d("createDb");
        db.execSQL("PRAGMA foreign_keys=ON");

        /**
         *
         * manifests
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_MANIFESTS + " ("
                + ManifestColumns._ID + " text NOT NULL PRIMARY KEY on conflict replace,"
                + ManifestColumns.TYPE + " integer,"
                + ManifestColumns.ORIGIN_REGION_ID + " text,"
                + ManifestColumns.DESTINATION_REGION_ID + " text,"
                + ManifestColumns.ORIGIN_LOCATION_ID + " text,"
                + ManifestColumns.DESTINATION_LOCATION_ID + " text,"
                + ManifestColumns.LOCATION_ID + " text,"
                + ManifestColumns.ROUTE_ID + " text,"
                + ManifestColumns.TRUCK_ID + " text,"
                + ManifestColumns.CREATED_BY + " text,"
                + ManifestColumns.DRIVER + " text,"
                // geo location
                + ManifestColumns.GEO_LATITUDE + " double,"
                + ManifestColumns.GEO_LONGITUDE + " double,"
                + ManifestColumns.GEO_ACCURACY + " float,"
                + ManifestColumns.GEO_ALTITUDE + " float,"
                + ManifestColumns.GEO_HEADING + " text,"
                + ManifestColumns.GEO_SPEED + " text,"
                + ManifestColumns.GEO_TIMESTAMP + " datetime,"
                // end geo location
                // pnl
                + ManifestColumns.PNL_UPDATED_AT + " datetime,"
                + ManifestColumns.PNL_HOME_DELIVERY_COST + " float,"
                + ManifestColumns.PNL_REVENUE + " float,"
                + ManifestColumns.PNL_FREIGHT_COST + " float,"
                + ManifestColumns.PNL_NET + " float,"
                + ManifestColumns.PNL_FOB_RATIO + " float,"
                // end pnl
                + ManifestColumns.TOTAL_PIECES + " integer,"
                + ManifestColumns.CAPACITY_STATUS + " integer,"
                + ManifestColumns.MAX_NUMBER_OF_STOPS + " integer,"
                + ManifestColumns.MAX_NUMBER_OF_PIECES + " integer,"
                + ManifestColumns.TOLLS + " integer,"
                + ManifestColumns.CONTRACTOR_RATE + " float,"
                + ManifestColumns.TOTAL_DURATION + " integer,"
                + ManifestColumns.TOTAL_MILEAGE + " real,"
                + ManifestColumns.STATUS + " integer,"
                + ManifestColumns.SCHEDULED_DATE + " datetime,"
                + ManifestColumns.UPDATED_AT + " datetime,"
                + ManifestColumns.V + " integer"
                + ");");

        // create indices
        db.execSQL("CREATE INDEX createdby_idx ON " + TABLE_MANIFESTS + " (" + ManifestColumns.CREATED_BY + ")");
        // The index name is built from the column string and comes out as driver_idx, so renaming
        // DRIVER renames the index too. Index names share one namespace across the database, and
        // no CREATE INDEX here uses IF NOT EXISTS.
        db.execSQL("CREATE INDEX " + ManifestColumns.DRIVER + "_idx ON " + TABLE_MANIFESTS + " (" + ManifestColumns.DRIVER + ")");
        // end create indices
        // end manifests

        /**
         *
         * users
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_USERS + " ("
                + UserColumns._ID + " text NOT NULL PRIMARY KEY on conflict replace,"
                + UserColumns.FIRST_NAME + " text,"
                + UserColumns.LAST_NAME + " text,"
                + UserColumns.TYPE + " integer"
                + ");");
        // end users

        /**
         *
         * notes
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_NOTES + " ("
                + NoteColumns._ID + " text NOT NULL PRIMARY KEY on conflict replace,"
                + NoteColumns.USER_ID + " text,"
                + NoteColumns.NOTE + " text,"
                + NoteColumns.DATE + " datetime,"
                + NoteColumns.IS_SYSTEM + " boolean,"
                // geo location
                + NoteColumns.GEO_TIMESTAMP + " datetime,"
                + NoteColumns.GEO_LATITUDE + " double,"
                + NoteColumns.GEO_LONGITUDE + " double,"
                // end geo location
                + "FOREIGN KEY(" + NoteColumns.USER_ID + ") REFERENCES " + TABLE_USERS + "(" + UserColumns._ID + ")"
                + ");");
        // end notes

        /**
         *
         * verifications
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_VERIFICATIONS + " ("
                + VerificationColumns._ID + " text NOT NULL PRIMARY KEY on conflict replace,"
                + VerificationColumns.USER_ID + " text,"
                + VerificationColumns.TYPE + " integer,"
                + VerificationColumns.VERIFIED_AT + " datetime,"
                // geo location
                + VerificationColumns.GEO_TIMESTAMP + " datetime,"
                + VerificationColumns.GEO_LONGITUDE + " double,"
                + VerificationColumns.GEO_LATITUDE + " double,"
                // end geo location
                + "FOREIGN KEY(" + VerificationColumns.USER_ID + ") REFERENCES " + TABLE_USERS + "(" + UserColumns._ID + ")"
                + ");");
        // end verifications

        /**
         *
         * entries
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_ENTRIES + " ("
                + EntryColumns._ID + " text NOT NULL PRIMARY KEY on conflict replace,"
                + EntryColumns.MANIFEST_ID + " text,"
                + EntryColumns.EXPECTED_DEPARTURE + " datetime,"
                + EntryColumns.EXPECTED_ARRIVAL + " datetime,"
                + EntryColumns.STOP_NUMBER + " integer,"
                + EntryColumns.SCHEDULE_CONFIRMED + " boolean,"
                + EntryColumns.STOP_TO_STOP_DURATION + " text,"
                + EntryColumns.STOP_TO_STOP_DISTANCE + " real,"
                + EntryColumns.STATUS + " integer,"
                + EntryColumns.TYPE + " integer,"
                + "FOREIGN KEY(" + EntryColumns.MANIFEST_ID + ") REFERENCES " + TABLE_MANIFESTS + "(" + ManifestColumns._ID + ") ON DELETE CASCADE"
                + ");");
        // Builds entry_verifications directly after the entries table that its entry_id column
        // references with ON DELETE CASCADE.
        createEntryVerificationsTable(db);
        // end entries

        /**
         *
         * content
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_CONTENT + " ("
                + ContentColumns._ID + " text NOT NULL PRIMARY KEY on conflict replace,"
                + ContentColumns.ENTRY_ID + " text,"
                + ContentColumns.ITEM_ID + " text,"
                + ContentColumns.ORDER_ID + " text,"
                + ContentColumns.ADDED_AT + " datetime,"
                + ContentColumns.STATUS + " integer,"
                + "FOREIGN KEY(" + ContentColumns.ENTRY_ID + ") REFERENCES " + TABLE_ENTRIES + "(" + EntryColumns._ID + ") ON DELETE CASCADE,"
                + "FOREIGN KEY(" + ContentColumns.ORDER_ID + ") REFERENCES " + TABLE_ORDERS + "(" + OrderColumns._ID + ")"
                + ");");
        // create indices
        createContentLineItemIndex(db);
        // end create indices
        // end content

        /**
         *
         * orders
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_ORDERS + " ("
                + OrderColumns._ID + " text NOT NULL PRIMARY KEY on conflict replace,"
                + OrderColumns.INTERNAL_ID + " text,"
                + OrderColumns.REF_ORDER_NUMBER + " text,"
                + OrderColumns.STATUS + " integer,"
                + OrderColumns.SERVICE_LEVEL + " text,"
                + OrderColumns.IS_VIP + " boolean,"
                + OrderColumns.ORIGINATION + " text,"
                + OrderColumns.DESIGNATED_REGION + " text,"
                + OrderColumns.DESIGNATED_SUB_REGION + " text,"
                + OrderColumns.SOURCE + " text,"
                + OrderColumns.CREATED_BY + " text,"
                + OrderColumns.UPDATED_AT + " text,"
                + OrderColumns.SOURCE_APP_ID + " text,"
                + OrderColumns.PREVIOUS_STATUS + " int,"
                + OrderColumns.DELIVERY_COST + " double,"
                + OrderColumns.STORAGE_COST + " double,"
                + OrderColumns.TOTAL_PRICE + " double,"
                + OrderColumns.TRAVEL_TIME_FROM_HUB + " int,"
                + OrderColumns.DISTANCE_FROM_HUB + " int,"
                + OrderColumns.FLAG + " int,"
                + OrderColumns.SKIP_NOTIFY_EXPIRED_FLAG + " boolean,"
                + OrderColumns.CREATED_AT + " text,"
                + OrderColumns.TYPE + " int,"
                + OrderColumns.RETAIL_VALUE + " double,"
                + OrderColumns.IS_TERMINAL + " boolean,"
                + OrderColumns.ORIGIN + " text,"
                + OrderColumns.IS_FOB + " boolean,"
                + OrderColumns.HAUL_AWAY + " boolean,"
                + OrderColumns.TOTAL_WEIGHT + " double,"
                + OrderColumns.TOTAL_CUBES + " integer,"

                + OrderColumns.CUSTOMER_EMAIL + " text,"
                + OrderColumns.CUSTOMER_PHONE1_TYPE + " integer,"
                + OrderColumns.CUSTOMER_PHONE1_NUMBER + " text,"
                + OrderColumns.CUSTOMER_PHONE2_TYPE + " integer,"
                + OrderColumns.CUSTOMER_PHONE2_NUMBER + " text,"
                + OrderColumns.CUSTOMER_COMPANY + " text,"
                + OrderColumns.CUSTOMER_LAST_NAME + " text,"
                + OrderColumns.CUSTOMER_FIRST_NAME + " text,"
                + OrderColumns.CUSTOMER_NAME + " text,"
                + OrderColumns.CUSTOMER_ADDRESS_ZIP + " text,"
                + OrderColumns.CUSTOMER_ADDRESS_STATE + " text,"
                + OrderColumns.CUSTOMER_ADDRESS_CITY + " text,"
                + OrderColumns.CUSTOMER_ADDRESS_ADDRESS1 + " text,"
                + OrderColumns.CUSTOMER_ADDRESS_ADDRESS2 + " text,"

                + OrderColumns.DELIVERY_DELIVERED_AT + " datetime DEFAULT 0,"
                + OrderColumns.DELIVERY_SCHEDULED_DATE + " datetime DEFAULT 0,"
                + OrderColumns.DELIVERY_START_TIME + " datetime DEFAULT 0,"
                + OrderColumns.DELIVERY_END_TIME + " datetime DEFAULT 0,"
                + OrderColumns.DELIVERY_COMPLETED_BY + " text,"
                + OrderColumns.DELIVERY_COST_PRICE + " double,"
                + OrderColumns.DELIVERY_ISSUED + " datetime,"
                + OrderColumns.DELIVERY_TYPE + " integer,"
                + OrderColumns.DELIVERY_STATUS + " integer,"

                + OrderColumns.FREIGHT_INFO_SCHEDULED_PICKUP_DATE + " datetime DEFAULT 0,"
                + OrderColumns.FREIGHT_INFO_VENDOR_PHONE + " text,"
                + OrderColumns.FREIGHT_INFO_VENDOR_EMAIL + " text,"
                + OrderColumns.FREIGHT_INFO_VENDOR_COMPANY + " text,"
                + OrderColumns.FREIGHT_INFO_VENDOR_ADDRESS_ZIP + " text,"
                + OrderColumns.FREIGHT_INFO_VENDOR_ADDRESS_STATE + " text,"
                + OrderColumns.FREIGHT_INFO_VENDOR_ADDRESS_CITY + " text,"
                + OrderColumns.FREIGHT_INFO_VENDOR_ADDRESS_ADDRESS1 + " text,"
                + OrderColumns.FREIGHT_INFO_VENDOR_ADDRESS_ADDRESS2 + " text,"

                + OrderColumns.PAYMENT_AMOUNT + " double,"
                + OrderColumns.PAYMENT_STATUS + " int,"
                + OrderColumns.PAYMENT_TERMS + " int,"
                + OrderColumns.PAYMENT_TYPE + " text"
                + ");");
        // end orders

        /**
         *
         * line items
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_LINE_ITEMS + " ("
                + LineItemColumns._ID + " text NOT NULL PRIMARY KEY on conflict replace,"
                + LineItemColumns.ORDER_ID + " text,"
                + LineItemColumns.INTERNAL_ID + " text,"
                + LineItemColumns.CATEGORY + " text,"
                + LineItemColumns.SKU + " text,"
                + LineItemColumns.NAME + " text,"
                + LineItemColumns.IN_WAREHOUSE + " text,"
                + LineItemColumns.VENDOR + " text,"
                + LineItemColumns.QUANTITY + " integer,"
                + LineItemColumns.PACKAGES + " integer,"
                + LineItemColumns.STATUS + " integer,"
                + LineItemColumns.RETAIL_VALUE + " double,"
                + LineItemColumns.CUBE + " integer,"
                + LineItemColumns.WEIGHT + " double,"

                + "FOREIGN KEY(" + LineItemColumns.ORDER_ID + ") REFERENCES " + TABLE_ORDERS + "(" + OrderColumns._ID + ")"
                + ");");
        // create indices
        db.execSQL("CREATE INDEX line_item_idx ON " +  TABLE_LINE_ITEMS + " (order_id, _id)");
        // Leads with _id, the primary key, then status. The name must differ from every other
        // index created in this class, or createDb fails.
        db.execSQL("CREATE INDEX line_item_status_idx ON " +  TABLE_LINE_ITEMS + " (_id, status)");
        // end create indices
        // end line items

        /**
         *
         * manifest notes many to many relationship
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_MANIFEST_NOTES + " ("
                + ManifestNotesColumns.MANIFEST_ID + " text not null,"
                + ManifestNotesColumns.NOTE_ID + " text not null,"
                + "PRIMARY KEY ("
                + ManifestNotesColumns.MANIFEST_ID + ", "
                + ManifestNotesColumns.NOTE_ID + ") on conflict replace,"
                + "FOREIGN KEY(" + ManifestNotesColumns.MANIFEST_ID + ") REFERENCES "  + TABLE_MANIFESTS + "(" + ManifestColumns._ID + ") ON DELETE CASCADE,"
                + "FOREIGN KEY(" + ManifestNotesColumns.NOTE_ID + ") REFERENCES " + TABLE_NOTES + "(" + NoteColumns._ID + ") ON DELETE CASCADE"
                + ");");
        // end manifest notes

        /**
         *
         * order delivery notes many to many relationship
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_ORDER_DELIVERY_NOTES + " ("
                + OrderDeliveryNotesColumns.ORDER_ID + " text not null,"
                + OrderDeliveryNotesColumns.NOTE_ID + " text not null,"
                + "PRIMARY KEY ("
                + OrderDeliveryNotesColumns.ORDER_ID + ", "
                + OrderDeliveryNotesColumns.NOTE_ID + ") on conflict replace,"
                + "FOREIGN KEY(" + OrderDeliveryNotesColumns.ORDER_ID + ") REFERENCES " + TABLE_ORDERS + "(" + OrderColumns._ID + ") ON DELETE CASCADE,"
                + "FOREIGN KEY(" + OrderDeliveryNotesColumns.NOTE_ID + ") REFERENCES " + TABLE_NOTES + "(" + NoteColumns._ID + ") ON DELETE CASCADE"
                + ");");
        // end order delivery notes

        /**
         *
         * order notes many to many relationship
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_ORDER_NOTES + " ("
                + OrderNotesColumns.ORDER_ID + " text not null,"
                + OrderNotesColumns.NOTE_ID + " text not null,"
                + "PRIMARY KEY ("
                + OrderNotesColumns.ORDER_ID + ", "
                + OrderNotesColumns.NOTE_ID + ") on conflict replace,"
                + "FOREIGN KEY(" + OrderNotesColumns.ORDER_ID + ") REFERENCES " + TABLE_ORDERS + "(" + OrderColumns._ID + ") ON DELETE CASCADE,"
                + "FOREIGN KEY(" + OrderNotesColumns.NOTE_ID + ") REFERENCES " + TABLE_NOTES + "(" + NoteColumns._ID + ") ON DELETE CASCADE"
                + ");");
        // end order notes

        /**
         *
         * to date manifest (one to many)
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_MANIFEST_TO_DATE + " ("
                + ManifestToDateColumns.DATE + " datetime not null,"
                + ManifestToDateColumns.MANIFEST_ID + " text not null,"
                + "PRIMARY KEY ("
                + ManifestToDateColumns.DATE + ", "
                + ManifestToDateColumns.MANIFEST_ID + ") on conflict replace,"
                + "FOREIGN KEY(" + ManifestToDateColumns.MANIFEST_ID + ") REFERENCES " + TABLE_MANIFESTS + "(" + ManifestColumns._ID + ") ON DELETE CASCADE"
                + ");");
        // end to date manifest

        /**
         *
         * manifest verifications (many to many)
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_MANIFEST_VERIFICATIONS + " ("
                + ManifestVerificationColumns.MANIFEST_ID + " text,"
                + ManifestVerificationColumns.VERIFICATION_ID + " text,"
                + "PRIMARY KEY ("
                + ManifestVerificationColumns.MANIFEST_ID + ", "
                + ManifestVerificationColumns.VERIFICATION_ID + ") on conflict replace,"
                + "FOREIGN KEY(" + ManifestVerificationColumns.MANIFEST_ID + ") REFERENCES " + TABLE_MANIFESTS + "(" + ManifestColumns._ID + ") ON DELETE CASCADE,"
                + "FOREIGN KEY(" + ManifestVerificationColumns.VERIFICATION_ID + ") REFERENCES " + TABLE_VERIFICATIONS + "(" + VerificationColumns._ID + ")"
                + ");");
        // end manifest verifications

        /**
         *
         *
         * line item locations to many
         *
         */
        db.execSQL("CREATE TABLE " + TABLE_LINE_ITEM_LOCATIONS + " ("
                + LineItemLocations._ID + " text NOT NULL PRIMARY KEY on conflict replace,"
                + LineItemLocations.LINE_ITEM_ID + " text,"
                + LineItemLocations.LOCATION_ID + " text,"
                + LineItemLocations.GEO_TIMESTAMP + " datetime,"
                + LineItemLocations.GEO_LATITUDE + " double,"
                + LineItemLocations.GEO_LONGITUDE + " double,"
                + LineItemLocations.IS_ACTUAL + " boolean,"
                + LineItemLocations.DATE + " datetime,"
                + LineItemLocations.VENDOR + " text,"
                + LineItemLocations.STATUS + " integer,"
                + "FOREIGN KEY(" + LineItemLocations.LINE_ITEM_ID + ") REFERENCES " + TABLE_LINE_ITEMS + "(" + LineItemColumns._ID + ")  ON DELETE CASCADE"
                + ");");
        // create indices
        createLineItemLocationIndex(db);
        // end create indices
        // end line item locations

        /**
         *
         * locations
         *
         */
        createLocationsTable(db);
        // end locations
        Timber.d("db created");
    }

    /**
     * Passes all sixteen table constants to dropTables. Because DROP TABLE also drops a table's
     * indices, no dropIndex call is needed before createDb rebuilds everything.
     */
    private void dropDb(SQLiteDatabase db) {
        Timber.d("dropDb");
        dropTables(db,
                TABLE_MANIFESTS,
                TABLE_USERS,
                TABLE_NOTES,
                TABLE_VERIFICATIONS,
                TABLE_LINE_ITEMS,
                TABLE_ENTRIES,
                TABLE_CONTENT,
                TABLE_ORDERS,
                TABLE_MANIFEST_NOTES,
                TABLE_ORDER_DELIVERY_NOTES,
                TABLE_ORDER_NOTES,
                TABLE_MANIFEST_TO_DATE,
                TABLE_MANIFEST_VERIFICATIONS,
                TABLE_ENTRY_VERIFICATIONS,
                TABLE_LINE_ITEM_LOCATIONS,
                TABLE_LOCATIONS
        );
    }


    /**
     * SQLiteOpenHelper calls this only when the file's stored version is 0, that is, when it has
     * no schema yet. It then records VERSION after this returns.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createDb(db);
    }

    /**
     * Indexes content.item_id, which has no foreign key of its own; the name content_item_id_idx
     * must stay unique in the database.
     */
    private void createContentLineItemIndex(SQLiteDatabase db) {
        db.execSQL("CREATE INDEX content_item_id_idx ON " + TABLE_CONTENT + " (" + ContentColumns.ITEM_ID + ")");
    }

    /**
     * Indexes location_id only; lookups by line_item_id get no index from this call.
     */
    private void createLineItemLocationIndex(SQLiteDatabase db) {
        db.execSQL("CREATE INDEX line_item_location_idx ON " + TABLE_LINE_ITEM_LOCATIONS + " (" + LineItemLocations.LOCATION_ID + ")");
    }

    /**
     * Runs last in createDb and declares no foreign keys. Calling it on a database that already
     * has a locations table throws, because the statement lacks IF NOT EXISTS.
     */
    private void createLocationsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LOCATIONS + " ("
                + LocationColumns._ID + " text NOT NULL PRIMARY KEY on conflict replace,"
                + LocationColumns.NAME + " text,"
                + LocationColumns.ENABLED + " boolean,"
                + LocationColumns.RETURN_DEFAULT + " boolean,"
                + LocationColumns.GEO_TIMESTAMP + " datetime,"
                + LocationColumns.GEO_LATITUDE + " double,"
                + LocationColumns.GEO_LONGITUDE + " double"
                + ");");
    }

    /**
     * The reference to entries is written inline on the column instead of as a table-level FOREIGN
     * KEY clause; SQLite treats both forms the same, including the cascade.
     */
    private void createEntryVerificationsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_ENTRY_VERIFICATIONS + " ("
                + EntryVerificationColumns._ID + " text NOT NULL PRIMARY KEY on conflict replace,"
                + EntryVerificationColumns.ENTRY_ID + " text REFERENCES " + TABLE_ENTRIES + "(" + EntryColumns._ID + ") ON DELETE CASCADE,"
                + EntryVerificationColumns.LINE_ITEM + " text,"
                + EntryVerificationColumns.ACTION_TYPE + " integer,"
                + EntryVerificationColumns.NOTES + " text,"
                + EntryVerificationColumns.VERIFIED_AT + " datetime,"
                + EntryVerificationColumns.GEO_TIMESTAMP + " datetime,"
                + EntryVerificationColumns.GEO_LATITUDE + " double,"
                + EntryVerificationColumns.GEO_LONGITUDE + " double"
                + ");");
    }


    /**
     * Example: old 416, new 418. dropDb and createDb leave a fresh, empty schema, then the loop
     * calls upgradeDB(db, 416, 417) and upgradeDB(db, 416, 418). Every call receives the original
     * oldVersion, not i - 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropDb(db);
        createDb(db);
        // for each version from old DB to new
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            // Runs once per version step, in ascending order, always after the full rebuild above.
            upgradeDB(db, oldVersion, i);
        }
        // SQLiteOpenHelper also stores newVersion after onUpgrade returns; this call sets the same
        // value earlier, inside the same transaction.
        db.setVersion(newVersion);
    }

    /**
     * Switches on the target version only. With no case labels, each call returns without touching
     * db.
     */
    private void upgradeDB(SQLiteDatabase db, int old, int ver) {
        switch (ver) {
        }
    }
}
