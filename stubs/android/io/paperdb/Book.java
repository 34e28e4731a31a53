// Stand-in for io.paperdb.Book: each key is one file holding the value's class name and its Gson JSON.
package io.paperdb;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class Book {
    private final File dir;
    private final Gson gson = new Gson();

    Book(File dir) {
        this.dir = dir;
    }

    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Paper doesn't support writing null values");
        }
        dir.mkdirs();
        File file = file(key);
        File tmp = new File(dir, key + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            writer.write(value.getClass().getName());
            writer.write('\n');
            gson.toJson(value, writer);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't write key " + key, e);
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new RuntimeException("Couldn't write key " + key);
        }
        return this;
    }

    public <T> T read(String key) {
        return read(key, null);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        File file = file(key);
        if (!file.exists()) {
            return defaultValue;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            // Unlike Paper's Kryo storage, this stub stores Gson JSON under the runtime class
            // name, so an ArrayList of objects reads back holding Gson maps rather than the
            // original element type.
            Class<?> type = Class.forName(reader.readLine());
            return (T) gson.fromJson(reader, type);
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("Couldn't read key " + key, e);
        }
    }

    public synchronized void delete(String key) {
        file(key).delete();
    }

    private File file(String key) {
        return new File(dir, key + ".pt");
    }
}
