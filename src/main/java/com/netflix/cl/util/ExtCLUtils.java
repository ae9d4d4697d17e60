/*
 * Converts CL values to org.json values. Record.toJSONObject passes each field to addObjectToJson,
 * which nests Data and TrackingInfo objects, names enums and recurses into arrays. toError builds
 * a chain of Errors from a throwable.
 */
package com.netflix.cl.util;

import android.util.Log;

import com.netflix.cl.model.Data;
import com.netflix.cl.model.Error;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the CL model: a null value adds no key. */
public final class ExtCLUtils {
    private ExtCLUtils() {
    }

    public static void addObjectToJson(JSONObject json, String key, Object value) throws JSONException {
        if (value != null) {
            json.put(key, toJsonValue(value));
        }
    }

    /**
     * These typed helpers all go through addObjectToJson, so the null rule applies to each of
     * them.
     */
    public static void addStringToJson(JSONObject json, String key, String value) throws JSONException {
        addObjectToJson(json, key, value);
    }

    public static void addJsonToJson(JSONObject json, String key, JSONObject value) throws JSONException {
        addObjectToJson(json, key, value);
    }

    public static void addStringArrayToJson(JSONObject json, String key, String[] values) throws JSONException {
        addObjectToJson(json, key, values);
    }

    /** An Error for a throwable: its message and stack trace go in the data, its causes nest. */
    public static Error toError(String code, JSONObject data, Throwable t) throws JSONException {
        // A caller's data object is changed in place: it gets message and stackTrace keys.
        JSONObject debug = data != null ? data : new JSONObject();
        Error cause = null;
        if (t != null) {
            // String.valueOf turns a null message into the text "null".
            debug.put("message", String.valueOf(t.getMessage()));
            debug.put("stackTrace", Log.getStackTraceString(t));
            // The self check stops the recursion when a cause is its own throwable. Each nested
            // cause uses its class name as its code and starts with fresh data.
            if (t.getCause() != null && t.getCause() != t) {
                cause = toError(t.getCause().getClass().getName(), null, t.getCause());
            }
        }
        return new Error(code, cause, debug);
    }

    /**
     * Data is checked first. For example, Esn("x") becomes {"type":"Esn","esn":"x"}.
     */
    private static Object toJsonValue(Object value) throws JSONException {
        if (value instanceof Data) {
            return ((Data) value).toJSONObject();
        }
        if (value instanceof TrackingInfo) {
            return ((TrackingInfo) value).toJSONObject();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Object[]) {
            JSONArray array = new JSONArray();
            for (Object item : (Object[]) value) {
                // Inside an array, a null element is kept as JSON null rather than dropped.
                array.put(item == null ? JSONObject.NULL : toJsonValue(item));
            }
            return array;
        }
        // A primitive array such as int[] goes through the JSONArray reflection constructor. Any
        // other value, such as a String, Number or Boolean, goes to put unchanged.
        return value.getClass().isArray() ? new JSONArray(value) : value;
    }
}
