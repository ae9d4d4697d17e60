/*
 * Wraps a JSON object as a map kept in insertion order, whose values are scalars as org.json gives
 * them, nested ParameterBuilder or ReportButton wrappers, or the NULL marker. Text is parsed by
 * org.json and each value converted through Job.toValue; writing goes back through Job.toJson.
 * Parse errors, missing keys and values of the wrong type all surface as IllegalArgumentException,
 * with the key as message for the getters.
 */
package json;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object: named values in order, read from and written as JSON text (org.json does the text). */
public class ParameterBuilder {
    /**
     * Marker for a JSON null, kept apart from Java null, which put treats as removal; it prints as
     * "null".
     */
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "null";
        }
    };
    public final Map<String, Object> map = new LinkedHashMap<>();
    /**
     * A second name for the same map object, so a change made through either is seen through both.
     */
    public final Map<String, Object> fields = map;

    public ParameterBuilder() {
    }

    public ParameterBuilder(Job job) {
        this(parse(job.text));
    }

    ParameterBuilder(JSONObject json) {
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, Job.toValue(json.opt(key)));
        }
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * A Java null removes the key, so a JSON null is stored by passing NULL. The value comes
     * before the key.
     */
    public ParameterBuilder put(Object value, String key) {
        if (value == null) map.remove(key);
        else map.put(key, value);
        return this;
    }

    /**
     * Only an absent key throws; a stored NULL marker is returned as it is.
     */
    public Object get(String key) {
        Object value = map.get(key);
        if (value == null) throw new IllegalArgumentException(key);
        return value;
    }

    public ParameterBuilder getObject(String key) {
        Object value = get(key);
        if (value instanceof ParameterBuilder) return (ParameterBuilder) value;
        throw new IllegalArgumentException(key);
    }

    public String getString(String key) {
        Object value = get(key);
        if (value instanceof String) return (String) value;
        throw new IllegalArgumentException(key);
    }

    /**
     * Narrows the long to int, keeping its low 32 bits, so 4294967297 gives 1.
     */
    public int getInt(String key) {
        return (int) getLong(key);
    }

    /**
     * A Number is truncated to long, so 2.9 gives 2; any other value is parsed from its string
     * form, so "42" gives 42 while NULL (printed "null") or "abc" throws.
     */
    public long getLong(String key) {
        Object value = get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    /**
     * Never throws: a missing key or NULL gives fallback, and any other value gives its toString,
     * so a nested object yields its JSON text.
     */
    public String optString(String key, String fallback) {
        Object value = map.get(key);
        return value == null || value == NULL ? fallback : value.toString();
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> e : map.entrySet()) json.put(e.getKey(), Job.toJson(e.getValue()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        return json;
    }

    public String toString(int indent) {
        try {
            return toJson().toString(indent);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
