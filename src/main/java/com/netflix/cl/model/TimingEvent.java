/*
 * Represents a timing trace event with optional args and cat and required dur, name, ph, eventType
 * and ts, each added as a key to the Data base JSON. Its shape matches SampleEvent and
 * DataAccessEvent, differing only in the types of args and eventType and in which values may be
 * null.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingEvent extends Data {
    private TimingEventArgs args;
    private Object name;
    private Long dur;
    private Long ts;
    private NetflixTraceCategory cat;
    private NetflixTraceEventTypeTiming eventType;
    private TraceEventFormatTypeX ph;

    /**
     * args and cat may be null; the other parameters are annotated non-null, but no check is made
     * here, so a null passes straight through to serialization.
     */
    public TimingEvent(@Nullable TimingEventArgs args, @NonNull Long dur, @Nullable NetflixTraceCategory cat, @NonNull Object name, @NonNull TraceEventFormatTypeX ph, @NonNull NetflixTraceEventTypeTiming eventType, @NonNull Long ts) {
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
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "args", args);
        ExtCLUtils.addObjectToJson(json, "dur", dur);
        ExtCLUtils.addObjectToJson(json, "cat", cat);
        // name is typed Object, so it is written with the generic object helper rather than as a
        // string.
        ExtCLUtils.addObjectToJson(json, "name", name);
        ExtCLUtils.addObjectToJson(json, "ph", ph);
        ExtCLUtils.addObjectToJson(json, "eventType", eventType);
        ExtCLUtils.addObjectToJson(json, "ts", ts);
        return json;
    }
}
