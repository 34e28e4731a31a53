/*
 * Deserializes Content in two passes. A plain Gson instance (rawGson) first maps the ordinary
 * fields, and then a nested order object is parsed again through the context, so the Order
 * handling registered there applies. rawGson must not route Content back to this class, or the
 * first pass would recurse.
 */
package com.selbenix.grasshopper.warehouse.data.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Content;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;

import java.lang.reflect.Type;

public class ContentDeserializer implements JsonDeserializer<Content> {
    @Override
    public Content deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Content content = App.getAppComponent().rawGson().fromJson(json, Content.class);
        JsonObject jsonObject = json.getAsJsonObject();

        if (jsonObject.has("order")) {
            JsonElement order = jsonObject.get("order");
            // A missing order, a JSON null or a non-object value leaves whatever the first pass
            // set on content.
            if (order != null && !order.isJsonNull()) {
                if (order.isJsonObject()) {
                    // context.deserialize uses the Gson that invoked this deserializer, so a
                    // registered Order deserializer such as OrderDeserializer runs for the nested
                    // object.
                    content.setItemOrder(context.deserialize(order, Order.class));
                }
            }
        }

        return content;
    }
}
