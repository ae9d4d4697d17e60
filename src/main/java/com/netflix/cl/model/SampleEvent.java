/*
 * Represents a sample trace event: a required args payload plus dur, cat, name, ph, eventType and
 * ts, written as JSON keys on top of the Data base fields. It has the same shape as TimingEvent
 * and DataAccessEvent, but here args is required and name may be any object.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SampleEvent extends Data {
    private SampleEventArgs args;
    private Object name;
    private Long dur;
    private Long ts;
    private NetflixTraceCategory cat;
    private NetflixTraceEventTypeSample eventType;
    private TraceEventFormatTypeX ph;

    /**
     * Unlike the other event constructors, args is annotated non-null, so every sample event is
     * expected to carry a SampleEventArgs payload.
     */
    public SampleEvent(@NonNull SampleEventArgs args, @NonNull Long dur, @Nullable NetflixTraceCategory cat, @NonNull Object name, @NonNull TraceEventFormatTypeX ph, @NonNull NetflixTraceEventTypeSample eventType, @NonNull Long ts) {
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
        // name is typed Object, so it goes through the generic object helper rather than the
        // string helper used in DataAccessEvent.
        ExtCLUtils.addObjectToJson(json, "name", name);
        ExtCLUtils.addObjectToJson(json, "ph", ph);
        ExtCLUtils.addObjectToJson(json, "eventType", eventType);
        ExtCLUtils.addObjectToJson(json, "ts", ts);
        return json;
    }
}
