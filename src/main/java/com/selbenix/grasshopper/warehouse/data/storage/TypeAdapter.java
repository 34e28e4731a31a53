/*
 * Saves and restores a value under a SharedPreferences key. GsonTypeAdapter writes the value as
 * JSON and reads it back with the Type given at construction, so generic types such as a Set keep
 * their element type.
 */
package com.selbenix.grasshopper.warehouse.data.storage;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public interface TypeAdapter<T> {
    void save(String name, T object, SharedPreferences prefs);

    T restore(String name, T fallbackValue, SharedPreferences prefs);

    public static class GsonTypeAdapter<T> implements TypeAdapter<T> {

        private Gson gson;
        private Type type;

        public GsonTypeAdapter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public void save(String name, T object, SharedPreferences prefs) {
            prefs.edit().putString(name, gson.toJson(object)).apply();
        }

        @Override
        public T restore(String name, T fallbackValue, SharedPreferences prefs) {
            String json = prefs.getString(name, null);
            // The fallback is used only for a missing key: saving null stores the text null, which
            // restores as null rather than the fallback.
            if (json != null) {
                return gson.fromJson(json, type);
            } else {
                return fallbackValue;
            }
        }
    }
}
