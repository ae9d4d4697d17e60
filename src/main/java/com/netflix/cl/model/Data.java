package com.netflix.cl.model;

import org.json.JSONException;
import org.json.JSONObject;

/** Base of the CL model: each subclass adds its fields to the object this gives. */
public abstract class Data {
    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject();
    }
}
