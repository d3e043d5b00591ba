package backend;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The stand-in backend's in-memory data: tables of rows (maps from field to value), each row with a
 * unique "id"; seeded from the JSON files in stubs/server/seed/ (cities, districts, categories ...).
 */
public class Store {

    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private int nextId = 1000;

    public Store() {
        seed();
    }

    /** Back to the seed data alone (ids keep counting up, so old ones are not given again). */
    public synchronized void reset() {
        tables.clear();
        uploads.clear();
        seed();
    }

    private void seed() {
        File dir = new File(System.getProperty("stub.seed", "stubs/server/seed"));
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("seed data not found: " + dir);
        }
        Arrays.sort(files);
        for (File file : files) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                Map<String, List<Map<String, Object>>> seed = Backend.GSON.fromJson(reader,
                        new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
                for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) {
                    for (Map<String, Object> row : e.getValue()) {
                        insert(e.getKey(), row);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("seed data unreadable: " + file, e);
            }
        }
    }

    public synchronized List<Map<String, Object>> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** Adds a row; gives it a new "id" unless it has one. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        Object id = copy.get("id");
        if (id == null) {
            copy.put("id", String.valueOf(nextId++));
        } else if (id instanceof Double) {
            copy.put("id", String.valueOf(((Double) id).intValue()));
        }
        all(table).add(copy);
        return copy;
    }

    /** Rows whose field equals the value (compared as strings). */
    public synchronized List<Map<String, Object>> where(String table, String field, Object value) {
        return all(table).stream().filter(r -> String.valueOf(value).equals(str(r.get(field))))
                .collect(Collectors.toList());
    }

    public synchronized Map<String, Object> first(String table, String field, Object value) {
        List<Map<String, Object>> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized boolean delete(String table, String id) {
        return all(table).removeIf(r -> id.equals(str(r.get("id"))));
    }

    /** A value as the app sends it: whole numbers without ".0", null as "". */
    public static String str(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double && ((Double) value) == Math.floor((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }
}
