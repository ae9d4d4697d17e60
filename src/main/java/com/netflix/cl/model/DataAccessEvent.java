/*
 * Holds one data-access trace event and serializes it to JSON: the constructor captures seven
 * values and toJSONObject adds each one under its own key to the object built by the Data
 * superclass. Fields are private and assigned only in the constructor, so repeated serialization
 * writes the same values.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DataAccessEvent extends Data {
    private DataAccessEventArgs args;
    private String name;
    private Long dur;
    private Long ts;
    private NetflixTraceCategory cat;
    private NetflixTraceEventTypeDataAccess eventType;
    private TraceEventFormatTypeX ph;

    /**
     * Parameter order differs from the JSON key order; args and cat may be null, and the rest are
     * annotated non-null but not checked here.
     */
    public DataAccessEvent(@Nullable DataAccessEventArgs args, @NonNull Long dur, @Nullable NetflixTraceCategory cat, @NonNull String name, @NonNull TraceEventFormatTypeX ph, @NonNull NetflixTraceEventTypeDataAccess eventType, @NonNull Long ts) {
        this.args = args;
        this.dur = dur;
        this.cat = cat;
        this.name = name;
        this.ph = ph;
        this.eventType = eventType;
        this.ts = ts;
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starting from super.toJSONObject() keeps whatever keys the Data base contributes, and
        // the fields below are added beside them.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "args", args);
        ExtCLUtils.addObjectToJson(json, "dur", dur);
        ExtCLUtils.addObjectToJson(json, "cat", cat);
        // name is declared String here, so it goes through the string helper, unlike the
        // Object-typed name in SampleEvent and TimingEvent.
        ExtCLUtils.addStringToJson(json, "name", name);
        ExtCLUtils.addObjectToJson(json, "ph", ph);
        ExtCLUtils.addObjectToJson(json, "eventType", eventType);
        ExtCLUtils.addObjectToJson(json, "ts", ts);
        return json;
    }
}
