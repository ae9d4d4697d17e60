/*
 * Wraps one profile's JSON object and reads or writes every field straight from that object, so
 * the getters, the setters and toString all work on the same data and toString shows any changes
 * the setters made. A string field that is missing or set to JSON null reads as null, and a
 * missing boolean reads as false. The setters store a null as JSON null instead of removing the
 * key, so the key stays present in the saved JSON.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

/** A profile kept as its JSON object; toString gives the JSON that the profile store saves. */
public class UserProfileImpl implements UserProfile {
    /**
     * This is the only state, and it is not copied, so the setters also change the object that was
     * passed to the first constructor.
     */
    private final JSONObject json;

    public UserProfileImpl(JSONObject json) {
        this.json = json;
    }

    public UserProfileImpl(model.ProfileData data) {
        this(data.toJson());
    }

    private String text(String key) {
        // isNull is checked first because optString would turn a JSON null into the text "null".
        // It also returns true for a missing key, so both cases give null.
        return json.isNull(key) ? null : json.optString(key, null);
    }

    private void put(String key, String value) {
        try {
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // JSONException is a checked exception, so it is rethrown unchecked to keep the
            // setters' signatures in UserProfile free of throws clauses.
            throw new IllegalArgumentException(e);
        }
    }

    @Override public String getProfileGuid() { return text("profileGuid"); }
    @Override public String getProfileName() { return text("profileName"); }
    @Override public boolean isKidsProfile() { return json.optBoolean("isKids"); }
    @Override public boolean isProfilePinLocked() { return json.optBoolean("isPinLocked"); }
    @Override public String getFullHandle() { return text("fullHandle"); }
    @Override public String getGamerProfileId() { return text("gamerProfileId"); }
    @Override public void setGamerProfileId(String id) { put("gamerProfileId", id); }
    @Override public String getGamerAccessToken() { return text("gamerAccessToken"); }
    @Override public void setGamerAccessToken(String token) { put("gamerAccessToken", token); }
    @Override public String getUcid() { return text("ucid"); }
    @Override public void setUcid(String ucid) { put("ucid", ucid); }
    @Override public String getPrimaryLanguage() { return text("primaryLanguage"); }
    @Override public String getAvatarUrl() { return text("avatarUrl"); }
    public String getVisibilityReason() { return text("visibilityReason"); }
    public void setVisibilityReason(String reason) { put("visibilityReason", reason); }

    @Override
    public HandleConfiguration getHandleConfiguration() {
        JSONObject config = json.optJSONObject("handleConfiguration");
        // The lambda implements HandleConfiguration's single method and reads the nested object on
        // each call. With no nested object the result is null, not a configuration that says
        // false.
        return config == null ? null : () -> config.optBoolean("isHandleRequired");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
