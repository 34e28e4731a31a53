/*
 * Builds an Order with rawGson, then replaces line_items and notes with lists deserialized through
 * the context. This way each LineItem and Note goes through the handling registered for it, such
 * as NoteDeserializer for the user id. A field is replaced only when it is a JSON array; a missing
 * key, a null or any other value keeps the first pass's result. ContentDeserializer reaches this
 * class for nested orders.
 */
package com.selbenix.grasshopper.warehouse.data.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;

import java.lang.reflect.Type;
import java.util.List;

public class OrderDeserializer implements JsonDeserializer<Order> {
    @Override
    public Order deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Order order = App.getAppComponent().rawGson().fromJson(json, Order.class);
        JsonObject jsonObject = json.getAsJsonObject();

        if (jsonObject.has("line_items")) {
            JsonElement lineItems = jsonObject.get("line_items");
            if (lineItems != null && !lineItems.isJsonNull()) {
                if (lineItems.isJsonArray()) {
                    // The anonymous TypeToken subclass keeps the generic type List<LineItem>, so
                    // Gson builds LineItem elements instead of generic maps.
                    order.setLineItems(context.deserialize(lineItems, new TypeToken<List<LineItem>>() {
                    }.getType()));
                }
            }
        }

        if (jsonObject.has("notes")) {
            JsonElement notes = jsonObject.get("notes");
            if (notes != null && !notes.isJsonNull()) {
                if (notes.isJsonArray()) {
                    // An empty JSON array sets an empty list rather than leaving the first pass's
                    // value.
                    order.setNotes(context.deserialize(notes, new TypeToken<List<Note>>() {
                    }.getType()));
                }
            }
        }

        return order;
    }
}
