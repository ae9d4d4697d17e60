/*
 * Carries descriptive details of an error (message text, code, a visibility flag, a stack trace
 * and breadcrumbs) and writes them as JSON keys on top of the Data base output. Every field is
 * optional and is set only in the constructor.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorDetails extends Data {
    private String errorString;
    private String code;
    private Boolean userVisible;
    private String stackTrace;
    /**
     * The array reference is stored as given, so later changes the caller makes to the array
     * appear in the JSON.
     */
    private String[] breadcrumbs;

    public ErrorDetails(@Nullable String errorString, @Nullable String code, @Nullable Boolean userVisible, @Nullable String stackTrace, @Nullable String[] breadcrumbs) {
        this.errorString = errorString;
        this.code = code;
        this.userVisible = userVisible;
        this.stackTrace = stackTrace;
        this.breadcrumbs = breadcrumbs;
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorString", errorString);
        ExtCLUtils.addStringToJson(json, "code", code);
        ExtCLUtils.addObjectToJson(json, "userVisible", userVisible);
        ExtCLUtils.addStringToJson(json, "stackTrace", stackTrace);
        // breadcrumbs is the only array-valued field, hence the only one using the string-array
        // helper.
        ExtCLUtils.addStringArrayToJson(json, "breadcrumbs", breadcrumbs);
        return json;
    }
}
