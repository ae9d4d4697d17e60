/*
 * Wraps one private SharedPreferences file named after the package, reading it again on every call
 * and writing with apply. Each getter catches ClassCastException, so a key stored under another
 * type reads as the caller's default, or false for getBoolean, instead of throwing. Writes with
 * apply change the in-memory values at once and reach disk in the background, so a later read in
 * the same process already sees them.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's key-value preferences; a value stored under another type reads as the default. */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    private static SharedPreferences prefs(Context context) {
        // A package named com.example gives the file com.example_preferences, the same name
        // Android's default shared preferences use.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        try {
            return prefs(context).getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void putString(Context context, String key, String value) {
        // apply does not wait for the disk write, so the caller is never blocked on storage.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        try {
            return prefs(context).getBoolean(key, false);
        } catch (ClassCastException e) {
            return false;
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        try {
            return prefs(context).getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** Reads an int setting. */
    public static int read(Context context, String key, int defaultValue) {
        // Gives exactly what getInt gives for the same arguments.
        return getInt(context, key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        try {
            return prefs(context).getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** Values are read through on every call and nothing is cached, so there is nothing to reload. */
    public static void refresh(Object context) {
    }

    public static void clear(Context context) {
        // Removes every key in this file, including sdk_identity, which SdkIdentity stores here
        // through putString.
        prefs(context).edit().clear().apply();
    }

    /** The languages left out of the app's language choice. */
    public static java.util.Set<String> loadExcludedLocales(Context context) {
        // Gives null, not an empty set, when nothing has been saved. Callers must not change the
        // returned set and should copy it first.
        return prefs(context).getStringSet(EXCLUDED_LOCALES, null);
    }

    public static void saveExcludedLocales(Context context, java.util.Set<String> locales) {
        prefs(context).edit().putStringSet(EXCLUDED_LOCALES, locales).apply();
    }

    /**
     * Key of the excluded-locale set in the same file as every other value here.
     */
    private static final String EXCLUDED_LOCALES = "excluded_locales";
}
