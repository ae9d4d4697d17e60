/*
 * Static helpers that read, parse and write the list of user profiles kept as a JSON array in
 * preferences. saveProfiles writes each profile's toString as one string element under saveKey,
 * and parseProfiles turns each element back into a UserProfileImpl. loadProfilesJson reads the raw
 * text under prefsKey, and isHandleMissing checks one profile's handle configuration.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.text.TextUtils;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl;
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.PreferenceStore;
import com.netflix.mediaclient.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class UserProfileStorage {
    static String prefsKey;
    static String saveKey;
    static String parsePrefix;
    static String parseErrorPrefix;
    static String logTag;
    static String parsedLogPrefix;
    static String saveLogPrefix;
    
    static {
        initStrings(false);
    }
    
    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        UserProfileStorage.saveKey = StringDecoder.decode("");
        UserProfileStorage.prefsKey = StringDecoder.decode("");
        UserProfileStorage.parsedLogPrefix = StringDecoder.decode("");
        UserProfileStorage.saveLogPrefix = StringDecoder.decode("");
        UserProfileStorage.parsePrefix = StringDecoder.decode("");
        UserProfileStorage.logTag = StringDecoder.decode("");
        UserProfileStorage.parseErrorPrefix = StringDecoder.decode("");
    }
    
    /**
     * True only when the profile is non-null, its full handle is null or empty, and its handle
     * configuration exists and requires a handle; a null profile gives false.
     */
    public static boolean isHandleMissing(final UserProfile userProfile) {
        if (userProfile == null) {
            return false;
        }
        final HandleConfiguration handleConfiguration = userProfile.getHandleConfiguration();
        return TextUtils.isEmpty(userProfile.getFullHandle()) && handleConfiguration != null && handleConfiguration.isHandleRequired();
    }
    
    public static String loadProfilesJson(final Context context) {
        return PreferenceStore.getString(context, UserProfileStorage.prefsKey, null);
    }
    
    // On a parse error the profiles read so far are returned.
    public static ArrayList<UserProfile> parseProfiles(final String json) {
        Log.debug(UserProfileStorage.logTag, UserProfileStorage.parsePrefix + json);
        // Missing or empty text yields null rather than an empty list.
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        final ArrayList<UserProfile> list = new ArrayList<UserProfile>();
        try {
            // A top-level value that is not an array throws ClassCastException here, and the
            // JSONException handler does not catch it.
            final JSONArray jsonArray = (JSONArray)new JSONTokener(json).nextValue();
            for (int i = 0; i < jsonArray.length(); ++i) {
                // Elements may be nested objects or strings holding JSON, as saveProfiles writes
                // them; converting to text and reparsing handles both, while a JSON null element
                // becomes the text null and throws JSONException.
                final UserProfile userProfile = new UserProfileImpl(new JSONObject(jsonArray.opt(i).toString()));
                // The check avoids building the concatenated message when debug logging is off.
                if (Log.debugEnabled) {
                    Log.debug(UserProfileStorage.logTag, UserProfileStorage.parsedLogPrefix + userProfile);
                }
                list.add(userProfile);
            }
        }
        catch (JSONException ex) {
            Log.error(UserProfileStorage.logTag, UserProfileStorage.parseErrorPrefix + ex);
        }
        return list;
    }
    
    public static void saveProfiles(final Context context, final List<UserProfile> list) {
        final JSONArray jsonArray = new JSONArray();
        // A null list saves the empty array text [].
        if (list != null) {
            final Iterator<UserProfile> iterator = list.iterator();
            while (iterator.hasNext()) {
                jsonArray.put(iterator.next().toString());
            }
        }
        Log.debug(UserProfileStorage.logTag, UserProfileStorage.saveLogPrefix + jsonArray);
        PreferenceStore.putString(context, UserProfileStorage.saveKey, jsonArray.toString());
    }
}
