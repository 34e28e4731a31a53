/*
 * Deserializes a Note with rawGson first and then sets the user id from the user field. That field
 * may be a nested object holding an id, or the id value itself. Both shapes are stored as a
 * string, so {"user":{"id":42}} and {"user":42} each give the user id "42". rawGson must not send
 * Note back to this class, or the first pass would recurse.
 */
package com.selbenix.grasshopper.warehouse.data.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;

import java.lang.reflect.Type;

public class NoteDeserializer implements JsonDeserializer<Note> {
    @Override
    public Note deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Note note = App.getAppComponent().rawGson().fromJson(json, Note.class);
        JsonObject jsonObject = json.getAsJsonObject();

        if (jsonObject.has("user")) {
            JsonElement user = jsonObject.get("user");
            // An absent or null user leaves the user id as the first pass left it.
            if (user != null && !user.isJsonNull()) {
                if (user.isJsonObject()) {
                    JsonElement id = user.getAsJsonObject().get("id");
                    // An object whose id is missing, null, or itself an object or array sets
                    // nothing.
                    if (id != null && !id.isJsonNull() && id.isJsonPrimitive()) {
                        note.setUserId(id.getAsString());
                    }
                } else if (user.isJsonPrimitive()) {
                    note.setUserId(user.getAsString());
                }
            }
        }

        return note;
    }
}
