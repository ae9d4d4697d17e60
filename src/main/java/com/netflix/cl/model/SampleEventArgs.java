/*
 * Holds the optional payload of a sample event (app state, navigation level, status, a cached flag
 * and several JSON blocks) and serializes it, folding data and additional properties into a debug
 * string the same way Error does. It also offers a static helper that turns an encoded string back
 * into text by XOR with a key table generated on first call. The table is a public static field,
 * so once it exists every caller in the process uses the same array.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SampleEventArgs extends Data {
    private Boolean cached;
    private NetflixTraceStatus status;
    private String statusMsg;
    private NetlixAppState appState;
    private AppView navigationLevel;
    private JSONObject data;
    private JSONObject stats;
    private JSONObject histograms;
    private JSONObject samples;
    /**
     * Shared across all instances and calls; it stays null until decodeXorString first runs and
     * then holds 0x7fff entries.
     */
    public static char xorTable[] = null;
    private Map<String, Object> additionalProperties = new HashMap<>();

    public SampleEventArgs(@Nullable NetlixAppState appState, @Nullable JSONObject histograms, @Nullable String statusMsg, @Nullable JSONObject stats, @Nullable Boolean cached, @Nullable JSONObject samples, @Nullable AppView navigationLevel, @Nullable NetflixTraceStatus status, @Nullable JSONObject data) {
        this.appState = appState;
        this.histograms = histograms;
        this.statusMsg = statusMsg;
        this.stats = stats;
        this.cached = cached;
        this.samples = samples;
        this.navigationLevel = navigationLevel;
        this.status = status;
        this.data = data;
    }

    /**
     * Each output char is the input char XORed with the table entry at the same index, so the
     * result has the input's length. Empty input yields an empty string, null input throws
     * NullPointerException, and input longer than 0x7fff chars runs past the table and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeXorString(String xorEncodedString) {
        String decryptedString = "";
        // The key table is built lazily on first use
        if (xorTable == null) {
            xorTable = new char[0x7fff];
            int k = 3;
            for (int i = 0; i < 0x7fff; i++) {
                // Each entry depends on the previous k, so the table must be filled in order from
                // index 0; k starts non-negative and stays so, and the modulo keeps every entry in
                // the range 0 to 62.
                k = ((k + (k ^ i)) + 54) % 63;
                xorTable[i] = (char) k;
            }
        }
        char encodedChars[] = new char[xorEncodedString.length()];
        char originalChars[] = xorEncodedString.toCharArray();
        for (int i = 0; i < xorEncodedString.length(); i++) {
            // The new array starts zero-filled, so += here acts as a plain assignment.
            encodedChars[i] += originalChars[i] ^ xorTable[i];
        }

        decryptedString = new String(encodedChars);
        return decryptedString;
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "appState", appState);
        ExtCLUtils.addJsonToJson(json, "histograms", histograms);
        ExtCLUtils.addStringToJson(json, "statusMsg", statusMsg);
        ExtCLUtils.addJsonToJson(json, "stats", stats);
        ExtCLUtils.addObjectToJson(json, "cached", cached);
        ExtCLUtils.addJsonToJson(json, "samples", samples);
        ExtCLUtils.addObjectToJson(json, "navigationLevel", navigationLevel);
        ExtCLUtils.addObjectToJson(json, "status", status);
        // As in Error, data and additionalProperties go into a debug object that is stored as a
        // string, which is {} when both are empty.
        JSONObject debugJson = new JSONObject();
        if (data != null) {
            debugJson.put("data", data);
        }
        for (Map.Entry<String, Object> entry : additionalProperties.entrySet()) {
            ExtCLUtils.addObjectToJson(debugJson, entry.getKey(), entry.getValue());
        }
        json.put("debug", debugJson.toString());
        return json;
    }
}
