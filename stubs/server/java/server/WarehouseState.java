// Stand-in for the app's server: the in-memory data it serves, seeded from stubs/server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Companies, users, locations, orders (with their line items and notes) and manifests (entries
 * naming line items by id) as JSON objects in the shapes the app's models read. Statuses are the
 * app's numeric codes. Every change is made here, so later reads show it.
 */
public class WarehouseState {

    // Line item and order statuses (data/model/order/Status).
    static final int RECEIVED = 3, IN_TRANSIT = 10, CONSOLIDATED = 15, CONSOLIDATED_PENDING_RETURN = 16,
            CONSOLIDATED_PENDING_DISPOSITION = 17, DISPOSED = 18, FAILED_DELUX = 21, INSPECTION = 22,
            PRE_INSPECTION = 25, PICKED_PENDING_LH_LOAD = 26, PENDING_ARRIVAL = 1;
    private static final DateTimeFormatter MANIFEST_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    private static final int PAGE_SIZE = 20;

    final JsonObject config;
    final JsonArray companies;
    final JsonArray damageTypes;
    final JsonArray deliveryFailedReasons;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> locations = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> manifests = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final List<Upload> uploads = new ArrayList<>();

    /** A received file part, with the other fields sent beside it. */
    public static class Upload {
        public final String owner;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;
        public final Map<String, String> fields;

        Upload(String owner, Multipart part, Map<String, String> fields) {
            this.owner = owner;
            this.fileName = part.fileName;
            this.contentType = part.contentType;
            this.bytes = part.bytes;
            this.fields = fields;
        }
    }

    /**
     * Reads the seed, putting baseUrl (ending in "/") where it says ${server}, each line item's "at"
     * into its locations, and each manifest's "day" (days from today) into its placed_at date.
     */
    WarehouseState(String seedJson, String baseUrl) {
        JsonObject seed = JsonParser.parseString(seedJson.replace("${server}", baseUrl)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        companies = seed.getAsJsonArray("companies");
        damageTypes = seed.getAsJsonArray("damage_types");
        deliveryFailedReasons = seed.getAsJsonArray("delivery_failed_reasons");
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("locations")) locations.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("orders")) orders.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        // "at" names the location a seeded line item is put at.
        for (JsonObject order : orders.values()) {
            // Each order has the internal id that the app links its notes under.
            if (!order.has("internal_id")) order.addProperty("internal_id", "int-" + id(order));
            for (JsonElement item : order.getAsJsonArray("line_items")) {
                JsonElement at = item.getAsJsonObject().remove("at");
                if (at != null) moveTo(id(item.getAsJsonObject()), at.getAsString());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("manifests")) {
            JsonObject manifest = e.getAsJsonObject();
            manifest.addProperty("placed_at", LocalDate.now().plusDays(manifest.remove("day").getAsInt()).format(MANIFEST_DATE));
            manifests.put(id(manifest), manifest);
        }
    }

    /** The seed from the system property warehouse.seed, stubs/server/seed.json here or above, or the classpath. */
    static String readSeed() throws IOException {
        String property = System.getProperty("warehouse.seed");
        if (property != null) return Files.readString(Paths.get(property));
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path seed = dir.resolve("stubs/server/seed.json");
            if (Files.exists(seed)) return Files.readString(seed);
        }
        try (InputStream in = WarehouseState.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("stubs/server/seed.json not found; set -Dwarehouse.seed=<path>");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /* auth and config */

    JsonObject login(String username, String password) {
        for (JsonObject user : users.values()) {
            if (user.get("user_name").getAsString().equals(username) && user.get("password").getAsString().equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, id(user));
                user.addProperty("last_login", now());
                JsonObject data = new JsonObject();
                data.addProperty("access_token", token);
                data.add("profile", profile(user));
                return data;
            }
        }
        throw new WarehouseServer.ApiException(401, "Wrong username or password");
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        return profile;
    }

    JsonObject publicConfig() {
        JsonObject result = config.deepCopy();
        result.addProperty("system_time", now());
        result.add("sites", companies);
        return result;
    }

    /* orders and line items */

    JsonObject order(String id) {
        JsonObject order = orders.get(id);
        if (order == null) throw new WarehouseServer.ApiException(404, "No order " + id);
        return order;
    }

    JsonObject orderOfLineItem(String lineItemId) {
        for (JsonObject order : orders.values()) {
            for (JsonElement item : order.getAsJsonArray("line_items")) {
                if (id(item.getAsJsonObject()).equals(lineItemId)) return order;
            }
        }
        throw new WarehouseServer.ApiException(404, "No line item " + lineItemId);
    }

    JsonObject lineItem(String id) {
        for (JsonElement item : orderOfLineItem(id).getAsJsonArray("line_items")) {
            if (id(item.getAsJsonObject()).equals(id)) return item.getAsJsonObject();
        }
        throw new AssertionError();
    }

    /** The order as sent: a copy whose line items carry their order id. */
    JsonObject orderJson(JsonObject order) {
        JsonObject copy = order.deepCopy();
        for (JsonElement item : copy.getAsJsonArray("line_items")) {
            item.getAsJsonObject().addProperty("order_id", id(order));
        }
        return copy;
    }

    JsonObject lineItemJson(String id) {
        JsonObject item = lineItem(id).deepCopy();
        item.addProperty("order_id", id(orderOfLineItem(id)));
        return item;
    }

    JsonArray ordersByStatus(int status) {
        JsonArray result = new JsonArray();
        for (JsonObject order : orders.values()) {
            if (order.get("status").getAsInt() == status) result.add(orderJson(order));
        }
        return result;
    }

    /** Orders whose id, numbers, customer or line items (id, name, sku) contain the text; page 1 is the first 20. */
    JsonArray searchOrders(String query, Integer page) {
        String q = query == null ? "" : query.toLowerCase(Locale.US);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            StringBuilder text = new StringBuilder(id(order)).append(' ').append(string(order, "ref_order_number"))
                    .append(' ').append(string(order, "internal_id"));
            if (order.has("customer")) text.append(' ').append(string(order.getAsJsonObject("customer"), "name"));
            for (JsonElement item : order.getAsJsonArray("line_items")) {
                JsonObject li = item.getAsJsonObject();
                text.append(' ').append(id(li)).append(' ').append(string(li, "name")).append(' ').append(string(li, "sku"));
            }
            if (text.toString().toLowerCase(Locale.US).contains(q)) found.add(order);
        }
        if (page != null) {
            int from = Math.min((Math.max(page, 1) - 1) * PAGE_SIZE, found.size());
            found = found.subList(from, Math.min(from + PAGE_SIZE, found.size()));
        }
        JsonArray result = new JsonArray();
        for (JsonObject order : found) result.add(orderJson(order));
        return result;
    }

    JsonObject addNote(JsonObject order, String text, String userId, boolean system) {
        JsonObject note = new JsonObject();
        note.addProperty("_id", newId("n"));
        note.addProperty("note", text);
        note.addProperty("date", now());
        note.addProperty("is_system", system);
        if (userId != null) note.addProperty("user", userId);
        order.getAsJsonArray("notes").add(note);
        return note;
    }

    /** Sets a line item's status; when all items of the order then share one status, the order takes it too. */
    void setStatus(String lineItemId, int status) {
        lineItem(lineItemId).addProperty("status", status);
        JsonObject order = orderOfLineItem(lineItemId);
        for (JsonElement item : order.getAsJsonArray("line_items")) {
            if (item.getAsJsonObject().get("status").getAsInt() != status) return;
        }
        order.addProperty("previous_status", order.get("status").getAsInt());
        order.addProperty("status", status);
    }

    JsonObject dispose(String orderId, String reason, String userId) {
        JsonObject order = order(orderId);
        if (order.get("status").getAsInt() != CONSOLIDATED_PENDING_DISPOSITION) {
            throw new WarehouseServer.ApiException(400, "Order " + orderId + " is not pending disposition");
        }
        for (JsonElement item : order.getAsJsonArray("line_items")) setStatus(id(item.getAsJsonObject()), DISPOSED);
        addNote(order, "Disposed: " + reason, userId, true);
        return order;
    }

    /** A new order linked to the original, holding copies of the chosen line items (all when none are named). */
    JsonObject cloneOrder(String orderId, JsonObject options, String userId) {
        JsonObject original = order(orderId);
        List<String> chosen = new ArrayList<>();
        if (options.has("line_items")) {
            for (JsonElement id : options.getAsJsonArray("line_items")) chosen.add(id.getAsString());
        }
        // A dispose clone (type 3) waits for its disposal; other clones wait to arrive.
        int status = options.get("type").getAsInt() == 3 ? CONSOLIDATED_PENDING_DISPOSITION : PENDING_ARRIVAL;
        JsonObject clone = original.deepCopy();
        String cloneId = newId("o");
        clone.addProperty("_id", cloneId);
        clone.addProperty("internal_id", "int-" + cloneId);
        clone.addProperty("ref_order_number", string(original, "ref_order_number") + "-" + cloneId);
        clone.addProperty("linked_to_order", orderId);
        clone.addProperty("status", status);
        clone.addProperty("created_at", now());
        clone.addProperty("clone_type", options.get("type").getAsInt());
        JsonArray items = new JsonArray();
        for (JsonElement e : original.getAsJsonArray("line_items")) {
            JsonObject item = e.getAsJsonObject();
            if (!chosen.isEmpty() && !chosen.contains(id(item))) continue;
            JsonObject copy = item.deepCopy();
            copy.addProperty("_id", newId("li"));
            copy.addProperty("status", status);
            copy.add("locations", new JsonArray());
            copy.remove("latest_location_name");
            items.add(copy);
        }
        clone.add("line_items", items);
        clone.add("notes", new JsonArray());
        orders.put(cloneId, clone);
        if (options.has("note") && !options.get("note").isJsonNull()) addNote(clone, options.get("note").getAsString(), userId, false);
        addNote(original, "Cloned to " + cloneId, userId, true);
        return clone;
    }

    /** Puts the item at a warehouse location, found by id or name; it becomes the item's actual one. */
    JsonObject moveTo(String lineItemId, String locationIdOrName) {
        JsonObject location = null;
        for (JsonObject l : locations.values()) {
            if (id(l).equals(locationIdOrName) || string(l, "name").equalsIgnoreCase(locationIdOrName)) location = l;
        }
        if (location == null || !location.get("enabled").getAsBoolean()) {
            throw new WarehouseServer.ApiException(400, "Unknown or disabled location " + locationIdOrName);
        }
        JsonObject item = lineItem(lineItemId);
        if (!item.has("locations")) item.add("locations", new JsonArray());
        for (JsonElement old : item.getAsJsonArray("locations")) old.getAsJsonObject().addProperty("is_actual", false);
        JsonObject entry = new JsonObject();
        entry.addProperty("_id", newId("il"));
        entry.addProperty("location_id", id(location));
        entry.addProperty("is_actual", true);
        entry.add("location", location.deepCopy());
        entry.addProperty("date", now());
        item.getAsJsonArray("locations").add(entry);
        item.addProperty("latest_location_name", location.get("name").getAsString());
        return location;
    }

    /* manifests */

    JsonObject manifest(String id) {
        JsonObject manifest = manifests.get(id);
        if (manifest == null) throw new WarehouseServer.ApiException(404, "No manifest " + id);
        return manifest;
    }

    /** Item ids in entry order. */
    List<String> itemIds(JsonObject manifest) {
        List<String> ids = new ArrayList<>();
        for (JsonElement entry : manifest.getAsJsonArray("entries")) {
            for (JsonElement content : entry.getAsJsonObject().getAsJsonArray("content")) {
                String itemId = content.getAsJsonObject().get("item_id").getAsString();
                if (!ids.contains(itemId)) ids.add(itemId);
            }
        }
        return ids;
    }

    JsonObject entryOf(JsonObject manifest, String lineItemId) {
        for (JsonElement entry : manifest.getAsJsonArray("entries")) {
            for (JsonElement content : entry.getAsJsonObject().getAsJsonArray("content")) {
                if (content.getAsJsonObject().get("item_id").getAsString().equals(lineItemId)) return entry.getAsJsonObject();
            }
        }
        throw new WarehouseServer.ApiException(404, "Line item " + lineItemId + " is not on manifest " + id(manifest));
    }

    /** The manifest as sent: each content carries the current line item, its order and its status. */
    JsonObject manifestJson(JsonObject manifest) {
        JsonObject copy = manifest.deepCopy();
        for (JsonElement entry : copy.getAsJsonArray("entries")) {
            for (JsonElement c : entry.getAsJsonObject().getAsJsonArray("content")) {
                JsonObject content = c.getAsJsonObject();
                String itemId = content.get("item_id").getAsString();
                JsonObject order = orderOfLineItem(itemId);
                content.addProperty("order_id", id(order));
                content.add("line_item", lineItemJson(itemId));
                content.add("order", orderJson(order));
                content.add("status", lineItem(itemId).get("status"));
            }
        }
        return copy;
    }

    /** Manifests placed on the date, of one of the types, and matching status, region and direction when given. */
    JsonArray findManifests(String date, List<String> types, String status, String regionKey, String region, String direction) {
        JsonArray result = new JsonArray();
        for (JsonObject manifest : manifests.values()) {
            if (date != null && !date.equals(string(manifest, "placed_at"))) continue;
            if (types != null && !types.contains(string(manifest, "type"))) continue;
            if (status != null && !status.equals(string(manifest, "status"))) continue;
            if (region != null && !region.equals(string(manifest, regionKey))) continue;
            if (direction != null && !direction.equals(string(manifest, "direction"))) continue;
            result.add(manifestJson(manifest));
        }
        return result;
    }

    /** A new, empty manifest; an UNLOAD action makes it inbound, any other outbound. */
    JsonObject createManifest(Map<String, String> form, String userId) {
        JsonObject manifest = new JsonObject();
        String id = newId("m");
        manifest.addProperty("_id", id);
        manifest.addProperty("manifest_id", "MF-" + id);
        manifest.addProperty("placed_at", form.get("placed_at"));
        manifest.addProperty("type", Integer.parseInt(form.get("type")));
        manifest.addProperty("status", Integer.parseInt(form.get("status")));
        manifest.addProperty("origin_region_id", form.get("origin_region"));
        manifest.addProperty("route_id", form.get("route_id"));
        manifest.addProperty("truck_id", form.get("truck_id"));
        // Retrofit writes the Entry.ActionType by its name.
        String actionType = form.get("action_type");
        manifest.addProperty("entry_action_type", actionType);
        manifest.addProperty("direction", "UNLOAD".equals(actionType) ? 1 : 2);
        manifest.addProperty("driver", userId);
        manifest.addProperty("updated_at", now());
        manifest.add("entries", new JsonArray());
        manifest.add("verifications", new JsonArray());
        manifest.add("notes", new JsonArray());
        manifests.put(id, manifest);
        return manifest;
    }

    JsonObject entryVerification(String lineItemId, int actionType, String note) {
        JsonObject verification = new JsonObject();
        verification.addProperty("_id", newId("ev"));
        verification.addProperty("action_type", actionType);
        verification.addProperty("line_item", lineItemId);
        verification.addProperty("notes", note);
        verification.addProperty("verified_at", now());
        return verification;
    }

    /* helpers */

    private int seq;

    String newId(String prefix) {
        return prefix + "-" + (++seq);
    }

    static String id(JsonObject o) {
        return o.get("_id").getAsString();
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }
}
