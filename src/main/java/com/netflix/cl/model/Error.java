/*
 * Models an error with a required code, an optional cause of this same type and optional JSON
 * data, and serializes it. The code and cause become top-level keys, while data and any additional
 * properties are gathered into a separate debug value.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Error extends Data {
    private String code;
    /**
     * The qualified name makes clear this is the model Error, not java.lang.Error.
     */
    private com.netflix.cl.model.Error cause;
    private JSONObject data;
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Error(@NonNull String code, @Nullable com.netflix.cl.model.Error cause, @Nullable JSONObject data) {
        this.code = code;
        this.cause = cause;
        this.data = data;
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "code", code);
        ExtCLUtils.addObjectToJson(json, "cause", cause);
        // Debug content lives in its own object instead of among the top-level keys.
        JSONObject debugJson = new JSONObject();
        if (data != null) {
            debugJson.put("data", data);
        }
        for (Map.Entry<String, Object> entry : additionalProperties.entrySet()) {
            ExtCLUtils.addObjectToJson(debugJson, entry.getKey(), entry.getValue());
        }
        // debug is stored as a JSON string, not a nested object, so readers must parse it again;
        // with no data and no extra properties it is the string {}.
        json.put("debug", debugJson.toString());
        return json;
    }
}
