/*
 * Parses a JSON object from a string and prints it nested under one key, after a fixed prefix. The
 * static strings are set by initStrings when the class loads, and toString reads them.
 */
package app.config;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConfig {
    public JSONObject json;
    static {
        initStrings(false);
    }

    /**
     * Passing true only repeats the same assignments through a recursive call with false, so the
     * resulting fields are the same either way.
     */
    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }
        logTag = StringDecoder.decode("");
        prefix = StringDecoder.decode("");
        errorMessage = StringDecoder.decode("");
        jsonKey = StringDecoder.decode("");
    }


static String logTag;

static String prefix;

static String errorMessage;

static String jsonKey;
    public JsonConfig(String s)
            throws JSONException {
        // When the input is empty, json stays null and no parse is attempted.
        if(!StringUtils.isEmpty(s))
            json = new JSONObject(s);
    }

    @Override
    public final String toString() {
        try {
            StringBuilder stringbuilder = new StringBuilder(prefix);
            JSONObject jsonobject = new JSONObject();
            jsonobject.put(jsonKey, json);
            return stringbuilder.append(jsonobject.toString()).toString();
        }
        catch(Throwable throwable) {
            Log.error(logTag, errorMessage, throwable);
        }
        return null;
    }
}
