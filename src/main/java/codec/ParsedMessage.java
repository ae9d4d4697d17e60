/*
 * Stores MSL-style objects as an org.json object, with a byte array stored as base64 text: {1,2,3}
 * is stored as "AQID". parse and toString are the two ends that MessageCodec uses to go from UTF-8
 * bytes to JSON and back.
 */
package codec;

import com.netflix.msl.io.MslEncoderException;
import java.util.Base64;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for an MSL encoder object, kept as JSON; bytes are stored as base64 text. */
public class ParsedMessage {
    final JSONObject json;

    public ParsedMessage() {
        this(new JSONObject());
    }

    ParsedMessage(JSONObject json) {
        this.json = json;
    }

    /**
     * Malformed text comes back as an MslEncoderException whose message is that text.
     */
    static ParsedMessage parse(String text) throws MslEncoderException {
        try {
            return new ParsedMessage(new JSONObject(text));
        } catch (JSONException e) {
            throw new MslEncoderException(text, e);
        }
    }

    /**
     * The value comes first and the key second, the reverse of JSONObject.put. A JSONException is
     * rethrown unchecked, with the key as its message.
     */
    public void put(Object value, String key) {
        try {
            json.put(key, value instanceof byte[] ? Base64.getEncoder().encodeToString((byte[]) value) : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public long getLong(String key) throws MslEncoderException {
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            throw new MslEncoderException(key, e);
        }
    }

    public int getInt(String key) throws MslEncoderException {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw new MslEncoderException(key, e);
        }
    }

    /**
     * The fallback is used only when the key is absent; a number 5 is read as "5".
     */
    public String optString(String key, String fallback) {
        return json.has(key) ? json.optString(key) : fallback;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
