// Part of the local replacements of the app's servers (stubs/server), see README.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The list rules of the content server, read from the form the app posts: "where" (a JSON array of
 * {"key","condition","value"}; the condition is "="), "order_by_array" (a JSON array of {"by","type"}),
 * "order_by" with "order_by_type" (asc/desc), then "limit" and "page" (from 1).
 */
final class Query {
    private final Map<String, String> form;

    Query(Map<String, String> form) {
        this.form = form;
    }

    /** The records that pass the where filter, in the asked order (before paging). */
    List<JsonObject> select(List<JsonObject> records) {
        List<JsonObject> selected = new ArrayList<>();
        JsonArray where = array("where");
        for (JsonObject record : records) {
            if (matches(record, where)) {
                selected.add(record);
            }
        }
        Comparator<JsonObject> order = null;
        for (JsonElement element : array("order_by_array")) {
            JsonObject spec = element.getAsJsonObject();
            order = then(order, spec.get("by").getAsString(), spec.has("type") ? spec.get("type").getAsString() : "");
        }
        if (form.containsKey("order_by")) {
            order = then(order, form.get("order_by"), form.getOrDefault("order_by_type", "asc"));
        }
        if (order != null) {
            selected.sort(order);
        }
        return selected;
    }

    /** One page of the selected records: limit per page (all when absent), page from 1. */
    List<JsonObject> page(List<JsonObject> selected) {
        if (!form.containsKey("limit")) {
            return selected;
        }
        int limit = Integer.parseInt(form.get("limit").trim());
        int page = Integer.parseInt(form.getOrDefault("page", "1").trim());
        if (limit < 1 || page < 1) {
            throw new IllegalArgumentException("limit and page start at 1");
        }
        long from = (long) (page - 1) * limit;
        if (from >= selected.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(selected.subList((int) from, (int) Math.min(selected.size(), from + limit)));
    }

    String get(String key) {
        return form.get(key);
    }

    private JsonArray array(String key) {
        String value = form.get(key);
        return value == null || value.isEmpty() ? new JsonArray() : JsonParser.parseString(value).getAsJsonArray();
    }

    private static boolean matches(JsonObject record, JsonArray where) {
        for (JsonElement element : where) {
            JsonObject condition = element.getAsJsonObject();
            String operator = condition.has("condition") ? condition.get("condition").getAsString() : "=";
            if (!"=".equals(operator)) {
                throw new IllegalArgumentException("unsupported condition " + operator);
            }
            JsonElement field = record.get(condition.get("key").getAsString());
            String value = condition.get("value").getAsString();
            if (field == null || field.isJsonNull() || !field.isJsonPrimitive() || !field.getAsString().equals(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds a sort key. "desc" sorts descending, any other type ascending: {"by":"free","type":"pro"}
     * lists pro items (free = 0) first. Numbers compare as numbers, the rest as text.
     */
    private static Comparator<JsonObject> then(Comparator<JsonObject> order, String field, String type) {
        Comparator<JsonObject> key = (a, b) -> compare(a.get(field), b.get(field));
        if ("desc".equalsIgnoreCase(type)) {
            key = key.reversed();
        }
        return order == null ? key : order.thenComparing(key);
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean aMissing = a == null || a.isJsonNull();
        boolean bMissing = b == null || b.isJsonNull();
        if (aMissing || bMissing) {
            return Boolean.compare(aMissing, bMissing);
        }
        if (a instanceof JsonPrimitive && b instanceof JsonPrimitive
                && ((JsonPrimitive) a).isNumber() && ((JsonPrimitive) b).isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }
}
