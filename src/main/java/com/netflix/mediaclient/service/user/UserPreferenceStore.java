/*
 * Loads a JSON object of string values from one preference key into an in-memory map when the
 * store is constructed. The decoded key, tag and messages come from static fields that the class
 * initializer sets once.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceStore;
import com.netflix.mediaclient.util.StringUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserPreferenceStore {
    static String noDataMessage;
    static String errorMessage;
    static String prefsKey;
    static String logTag;

    static {
        initStrings(false);
    }

    public final HashMap entries = new HashMap();
    public final Context context;

    public UserPreferenceStore(Context context) {
        this.context = context;
        // load runs here, so entries is filled before the constructor returns.
        load();
    }

    public static void initStrings(boolean b) {
        if (b) {
            initStrings(false);
        }
        noDataMessage = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        prefsKey = StringDecoder.decode("");
        errorMessage = StringDecoder.decode("");
    }

    // Reads the stored JSON object and copies each of its entries into the map.
    public final void load() {
        String json = PreferenceStore.getString(this.context, prefsKey, null);
        if (StringUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            JSONArray names = object.names();
            // names() is null for an object with no keys, so an empty stored object logs and
            // leaves the map empty.
            if (names == null || names.length() < 1) {
                Log.debug(logTag, noDataMessage);
                return;
            }
            for (int i = 0; i < names.length(); i++) {
                String name = names.getString(i);
                this.entries.put(name, object.getString(name));
            }
        } catch (Throwable e) {
            Log.exception(logTag, errorMessage, e);
        }
    }
}
