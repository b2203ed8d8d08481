// Backend stand-in (the app's company server can't be had): the in-memory tables it answers from.
package cn.jaldavo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Named tables of JSON rows. Every row gets an "id" when inserted without one. Handlers run one at
 * a time under the store's lock, so they may change rows in place.
 */
public class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private long nextId = 1;

    public Store() {
        defaults();
    }

    /**
     * Rows the store holds from its start and again after clear: the config that the app reads by
     * code for 分享 (a JSON text of url, title and content).
     */
    private void defaults() {
        JsonObject share = new JsonObject();
        share.addProperty("url", "http://127.0.0.1/h5/share");
        share.addProperty("title", "申行者");
        share.addProperty("content", "申行者快递员App");
        JsonObject config = new JsonObject();
        config.addProperty("code", "app.sxz.share.info");
        config.addProperty("content", share.toString());
        insert("configs", config);
    }

    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        return rows;
    }

    public synchronized void clear() {
        tables.clear();
        defaults();
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", String.valueOf(nextId++));
        }
        rows(table).add(row);
        return row;
    }

    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (filter.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized JsonObject first(String table, Predicate<JsonObject> filter) {
        for (JsonObject row : rows(table)) {
            if (filter.test(row)) {
                return row;
            }
        }
        return null;
    }

    public synchronized int count(String table, Predicate<JsonObject> filter) {
        return find(table, filter).size();
    }

    public synchronized boolean remove(String table, Predicate<JsonObject> filter) {
        return rows(table).removeIf(filter);
    }

    /**
     * Inserts the rows of a seed object: {"table": [rows], ...}.
     */
    public synchronized void load(JsonObject seed) {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            JsonArray rows = entry.getValue().getAsJsonArray();
            for (JsonElement row : rows) {
                insert(entry.getKey(), row.getAsJsonObject());
            }
        }
    }

    public void loadFile(String path) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            load(new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    /**
     * The field as text (arrays and objects as JSON), or null when absent or null.
     */
    public static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /**
     * Whether the field holds a time of today: epoch milliseconds or text starting "yyyy-MM-dd".
     */
    public static boolean isToday(JsonObject row, String field) {
        String value = str(row, field);
        if (value == null || value.isEmpty()) {
            return false;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (value.matches("\\d{10,}")) {
            return today.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(value))));
        }
        return value.startsWith(today);
    }

    public static Predicate<JsonObject> eq(String field, String value) {
        return row -> value != null && value.equals(str(row, field));
    }
}
