// Stand-in for the app's server: serves the root, auth, config and warehouse calls on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's server, in memory: the paths, fields and headers of data/api's Retrofit interfaces.
 * Answers are {"status":"success","data":...}; errors are {"status":"error","message":...,
 * "error":{"errorCode":...,"message":...}} as ErrorDeserializer reads them. Every call but the
 * public config and login needs the token from login in the Authorization header, else 401.
 */
public class WarehouseServer {

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final WarehouseState state;

    /** An error answer with its HTTP code. */
    static class ApiException extends RuntimeException {
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: path parameters, query and form fields, the JSON or multipart body, the caller's user id. */
    private static class Call {
        final List<String> path = new ArrayList<>();
        Map<String, List<String>> query;
        Map<String, List<String>> form = new LinkedHashMap<>();
        List<Multipart> parts = new ArrayList<>();
        JsonElement json;
        String userId;
        String token;

        String query(String key) {
            List<String> values = query.get(key);
            return values == null ? null : values.get(0);
        }

        String form(String key) {
            List<String> values = form.get(key);
            if (values == null) throw new ApiException(400, "Missing field " + key);
            return values.get(0);
        }

        Map<String, String> fields() {
            Map<String, String> fields = new LinkedHashMap<>();
            form.forEach((k, v) -> fields.put(k, v.get(0)));
            for (Multipart part : parts) {
                if (part.fileName == null) fields.put(part.name, part.text());
            }
            return fields;
        }
    }

    private interface Handler {
        Object handle(Call call);
    }

    /** A PDF answer instead of JSON. */
    private static class Pdf {
        final String fileName;
        final byte[] bytes;

        Pdf(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replace("{id}", "([^/]+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    /** The labels served, as "line item id, file name", oldest first. */
    private final List<String> labels = new ArrayList<>();

    private WarehouseServer(HttpServer http, WarehouseState state) {
        this.http = http;
        this.state = state;
        routes();
        http.createContext("/", this::serve);
    }

    public static WarehouseServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        WarehouseServer server = new WarehouseServer(http, new WarehouseState(WarehouseState.readSeed(), url));
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        WarehouseServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Warehouse server at " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL, ending in "/"; the seed's companies point here. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Files received so far by the upload calls, oldest first. */
    public synchronized List<WarehouseState.Upload> uploads() {
        return new ArrayList<>(state.uploads);
    }

    /** A copy of an order as the server holds it now. */
    public synchronized JsonObject order(String orderId) {
        return state.orderJson(state.order(orderId));
    }

    /** A copy of a manifest as the server holds it now, its contents carrying their line items. */
    public synchronized JsonObject manifest(String manifestId) {
        return state.manifestJson(state.manifest(manifestId));
    }

    /** The labels served so far, each as "line item id, file name", oldest first. */
    public synchronized List<String> labels() {
        return new ArrayList<>(labels);
    }

    /** The user ids of the sessions open on the server (one per login token not logged out). */
    public synchronized List<String> sessions() {
        return new ArrayList<>(state.tokens.values());
    }

    /** Sets the warehouse app's versions that the config reports. */
    public synchronized void warehouseVersions(String minimum, String current) {
        JsonObject warehouse = state.config.getAsJsonObject("mobile_settings").getAsJsonObject("warehouse");
        warehouse.addProperty("minimum_app_version", minimum);
        warehouse.addProperty("current_app_version", current);
    }

    private void routes() {
        WarehouseState s = state;

        // root, auth, config
        open("GET", "/public/config", c -> s.publicConfig());
        open("POST", "/auth/login", c -> s.login(c.form("username"), c.form("password")));
        route("POST", "/auth/logout", c -> {
            s.tokens.remove(c.token);
            return null;
        });
        route("GET", "/configs", c -> s.publicConfig());
        route("GET", "/configs/damage_types", c -> s.damageTypes);
        route("GET", "/configs/delivery_failed_reasons", c -> s.deliveryFailedReasons);

        // orders
        route("GET", "/orders", c -> s.ordersByStatus(Integer.parseInt(c.query("status"))));
        route("GET", "/orders/search", c -> s.searchOrders(c.query("query"),
                c.query("page") == null ? null : Integer.valueOf(c.query("page"))));
        route("GET", "/orders/{id}", c -> s.orderJson(s.order(c.path.get(0))));
        route("POST", "/orders/{id}/clone", c -> s.orderJson(s.cloneOrder(c.path.get(0),
                c.json.getAsJsonObject().getAsJsonObject("options"), c.userId)));
        route("POST", "/orders/{id}/dispose", c -> s.orderJson(s.dispose(c.path.get(0), c.form("reason"), c.userId)));
        route("POST", "/orders/{id}/notes", c -> {
            JsonObject order = s.order(c.path.get(0));
            s.addNote(order, c.form("note"), c.userId, false);
            return s.orderJson(order);
        });
        route("POST", "/orders/{id}/repair_quote", c -> quote(c, "Repair quote"));
        route("POST", "/orders/{id}/assembly_quote", c -> quote(c, "Assembly quote"));
        route("POST", "/orders/{id}/images", c -> upload(c, "order/" + WarehouseState.id(s.order(c.path.get(0)))));

        // line items
        route("GET", "/line_items/{id}/order", c -> s.orderJson(s.orderOfLineItem(c.path.get(0))));
        route("GET", "/line_items/{id}/label", this::label);
        route("POST", "/line_items/{id}/failed_delux", c -> {
            String itemId = c.path.get(0);
            s.setStatus(itemId, WarehouseState.FAILED_DELUX);
            s.addNote(s.orderOfLineItem(itemId), "Failed delux " + itemId + ": " + c.fields().get("description"), c.userId, true);
            return upload(c, "line_item/" + itemId);
        });
        route("POST", "/line_items/{id}/status", c -> {
            s.setStatus(c.path.get(0), Integer.parseInt(c.form("status")));
            return s.orderJson(s.orderOfLineItem(c.path.get(0)));
        });
        route("POST", "/line_items/{id}/relocate", c -> {
            s.moveTo(c.path.get(0), c.form("location"));
            return s.lineItemJson(c.path.get(0));
        });
        route("POST", "/line_items/{id}/pre_inspection_complete", c -> {
            String itemId = c.path.get(0);
            if (s.lineItem(itemId).get("status").getAsInt() != WarehouseState.PRE_INSPECTION) {
                throw new ApiException(400, "Line item " + itemId + " is not in pre-inspection");
            }
            s.setStatus(itemId, WarehouseState.INSPECTION);
            return s.lineItemJson(itemId);
        });
        route("POST", "/line_items/{id}/images", c -> upload(c, "line_item/" + WarehouseState.id(s.lineItem(c.path.get(0)))));

        // manifests
        route("GET", "/manifests", c -> {
            boolean inbound = c.query.containsKey("destination_region");
            return s.findManifests(c.query("date"), c.query.get("type[]"), c.query("status"),
                    inbound ? "destination_region_id" : "origin_region_id",
                    c.query(inbound ? "destination_region" : "origin_region"), c.query("direction"));
        });
        route("POST", "/manifests", c -> s.manifestJson(s.createManifest(c.fields(), c.userId)));
        route("GET", "/manifests/{id}", c -> s.manifestJson(s.manifest(c.path.get(0))));
        route("GET", "/manifests/{id}/orders", c -> {
            JsonArray result = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (String itemId : s.itemIds(s.manifest(c.path.get(0)))) {
                JsonObject order = s.orderOfLineItem(itemId);
                if (!seen.contains(WarehouseState.id(order))) {
                    seen.add(WarehouseState.id(order));
                    result.add(s.orderJson(order));
                }
            }
            return result;
        });
        route("GET", "/manifests/{id}/line_items", c -> {
            List<String> excluded = c.query.getOrDefault("exclude_status[]", new ArrayList<>());
            JsonArray result = new JsonArray();
            for (String itemId : s.itemIds(s.manifest(c.path.get(0)))) {
                if (!excluded.contains(s.lineItem(itemId).get("status").getAsString())) result.add(s.lineItemJson(itemId));
            }
            return result;
        });
        route("POST", "/manifests/{id}/verifications", c -> {
            JsonObject manifest = s.manifest(c.path.get(0));
            Map<String, String> f = c.fields();
            JsonObject coords = new JsonObject();
            for (String key : Arrays.asList("speed", "heading", "altitude", "longitude", "latitude")) {
                coords.addProperty(key, Double.parseDouble(f.get("location[coords][" + key + "]")));
            }
            JsonObject geolocation = new JsonObject();
            geolocation.addProperty("timestamp", f.get("location[timestamp]"));
            geolocation.add("coords", coords);
            JsonObject verification = new JsonObject();
            verification.addProperty("_id", s.newId("v"));
            verification.addProperty("type", Integer.parseInt(f.get("type")));
            verification.addProperty("user", f.get("user"));
            verification.addProperty("verified_at", WarehouseState.now());
            verification.add("geolocation", geolocation);
            manifest.getAsJsonArray("verifications").add(verification);
            upload(c, "manifest/" + WarehouseState.id(manifest));
            return s.manifestJson(manifest);
        });
        route("POST", "/manifests/{id}/pick_complete", c -> {
            JsonObject manifest = s.manifest(c.path.get(0));
            JsonArray exceptions = c.json.getAsJsonObject().getAsJsonArray("exception");
            List<String> withIssue = new ArrayList<>();
            for (JsonElement e : exceptions) withIssue.add(e.getAsJsonObject().get("item_id").getAsString());
            for (String itemId : s.itemIds(manifest)) {
                int status = s.lineItem(itemId).get("status").getAsInt();
                if (!withIssue.contains(itemId) && (status == WarehouseState.CONSOLIDATED
                        || status == WarehouseState.CONSOLIDATED_PENDING_RETURN)) {
                    s.setStatus(itemId, WarehouseState.PICKED_PENDING_LH_LOAD);
                }
            }
            manifest.add("pick_exceptions", exceptions);
            return null;
        });
        route("POST", "/manifests/{id}/load_complete", c -> {
            JsonObject manifest = s.manifest(c.path.get(0));
            for (String itemId : s.itemIds(manifest)) s.setStatus(itemId, WarehouseState.IN_TRANSIT);
            manifest.addProperty("load_completed_at", WarehouseState.now());
            return null;
        });
        route("POST", "/manifests/{id}/images", c -> upload(c, "manifest/" + WarehouseState.id(s.manifest(c.path.get(0)))));
        route("POST", "/manifests/{id}/geolocation", c -> {
            s.manifest(c.path.get(0)).add("geolocation", c.json);
            return null;
        });
        route("POST", "/manifests/{id}/line_items/{id}/verifications", c -> {
            JsonObject entry = s.entryOf(s.manifest(c.path.get(0)), c.path.get(1));
            if (!entry.has("verifications")) entry.add("verifications", new JsonArray());
            entry.getAsJsonArray("verifications").add(s.entryVerification(c.path.get(1),
                    Integer.parseInt(c.form("action_type")), c.form.containsKey("note") ? c.form("note") : null));
            return null;
        });
        route("POST", "/manifests/{id}/line_items/{id}/pre_receive", c -> {
            String itemId = c.path.get(1);
            s.entryOf(s.manifest(c.path.get(0)), itemId);
            JsonObject item = s.lineItem(itemId);
            item.addProperty("pre_received", true);
            return receiveMessage(itemId, item.has("latest_location_name") ? item.get("latest_location_name").getAsString() : null,
                    "Line item " + itemId + " pre-received");
        });
        route("POST", "/manifests/{id}/line_items/{id}/receive", c -> {
            String itemId = c.path.get(1);
            s.entryOf(s.manifest(c.path.get(0)), itemId);
            JsonObject location = s.moveTo(itemId, c.form("location"));
            s.setStatus(itemId, WarehouseState.RECEIVED);
            String name = location.get("name").getAsString();
            return receiveMessage(itemId, name, "Line item " + itemId + " received at " + name);
        });
    }

    private JsonObject receiveMessage(String itemId, String location, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("_id", state.newId("r"));
        result.addProperty("item_id", itemId);
        result.addProperty("location", location);
        result.addProperty("message", message);
        return result;
    }

    /** A quote is kept on the order and noted there. */
    private Object quote(Call c, String kind) {
        JsonObject order = state.order(c.path.get(0));
        JsonObject quote = c.json.getAsJsonObject();
        quote.addProperty("kind", kind);
        if (!order.has("quotes")) order.add("quotes", new JsonArray());
        order.getAsJsonArray("quotes").add(quote);
        state.addNote(order, kind + ": " + WarehouseState.string(quote, "description"), c.userId, true);
        return null;
    }

    /** Keeps every file part with the call's other fields and query. */
    private Object upload(Call c, String owner) {
        Map<String, String> fields = c.fields();
        c.query.forEach((k, v) -> fields.put(k, v.get(0)));
        int files = 0;
        for (Multipart part : c.parts) {
            if (part.fileName != null) {
                state.uploads.add(new WarehouseState.Upload(owner, part, fields));
                files++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("received", files);
        return result;
    }

    private void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call();
            String path = exchange.getRequestURI().getPath();
            call.query = Multipart.parseForm(exchange.getRequestURI().getRawQuery());
            Route route = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equals(exchange.getRequestMethod()) && m.matches()) {
                    route = r;
                    for (int i = 1; i <= m.groupCount(); i++) call.path.add(m.group(i));
                    break;
                }
            }
            if (route == null) throw new ApiException(404, "No such call: " + exchange.getRequestMethod() + " " + path);
            if (!route.open) {
                String token = exchange.getRequestHeaders().getFirst("Authorization");
                if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
                call.userId = token == null ? null : state.tokens.get(token);
                if (call.userId == null) throw new ApiException(401, "Missing valid Authorization token");
                call.token = token;
            }
            readBody(exchange, call);
            Object data = route.handler.handle(call);
            if (data instanceof Pdf) {
                exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + ((Pdf) data).fileName + ".pdf\"");
                send(exchange, 200, "application/pdf", ((Pdf) data).bytes);
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.add("data", (JsonElement) data);
            send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (ApiException e) {
            send(exchange, e.code, "application/json", GSON.toJson(error(e.code, e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", GSON.toJson(error(400, "Bad request: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code == 401 ? "AuthenticationError" : code == 404 ? "NotFound" : "BadRequest");
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.addProperty("status", code == 401 ? "unauthorized" : "error");
        body.addProperty("message", message);
        body.add("error", error);
        return body;
    }

    private static void readBody(HttpExchange exchange, Call call) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("multipart/form-data")) {
            call.parts = Multipart.parse(type, body);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            call.form = Multipart.parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json")) {
            call.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The label names the item, its order and customer and where it is; ?name= names the file. */
    private Pdf label(Call call) {
        String itemId = call.path.get(0);
        JsonObject item = state.lineItem(itemId);
        JsonObject order = state.orderOfLineItem(itemId);
        List<String> lines = new ArrayList<>();
        lines.add(WarehouseState.string(item, "name"));
        lines.add("Item: " + itemId);
        lines.add("SKU: " + WarehouseState.string(item, "sku"));
        lines.add("Order: " + WarehouseState.string(order, "ref_order_number"));
        if (order.has("customer")) lines.add("Customer: " + WarehouseState.string(order.getAsJsonObject("customer"), "name"));
        lines.add("Location: " + WarehouseState.string(item, "latest_location_name"));
        labels.add(itemId + ", " + call.query("name"));
        return new Pdf(call.query("name") != null ? call.query("name") : itemId, LabelPdf.of(lines));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
