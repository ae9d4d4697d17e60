/*
 * Stores summary statistics (min, max, sos, a required count and sum) and writes them as JSON keys
 * beside the Data base output. Only max has a getter; the other values are reachable only through
 * toJSONObject.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SummaryStatistics extends Data {
    private Double min;
    private Double max;
    private Double sos;
    /**
     * count is the one value the constructor requires; the other statistics may be null.
     */
    private Long count;
    private Double sum;

    public SummaryStatistics(@Nullable Double min, @Nullable Double max, @Nullable Double sos, @NonNull Long count, @Nullable Double sum) {
        this.min = min;
        this.max = max;
        this.sos = sos;
        this.count = count;
        this.sum = sum;
    }

    /**
     * Returns null when no max was supplied at construction.
     */
    @Nullable
    public Double getMax() {
        return max;
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "min", min);
        ExtCLUtils.addObjectToJson(json, "max", max);
        ExtCLUtils.addObjectToJson(json, "sos", sos);
        ExtCLUtils.addObjectToJson(json, "count", count);
        ExtCLUtils.addObjectToJson(json, "sum", sum);
        return json;
    }
}
