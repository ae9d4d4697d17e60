package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's preferences. */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("nfgsdk", Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
