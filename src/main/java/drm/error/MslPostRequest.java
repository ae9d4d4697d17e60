/*
 * Builds an HTTP POST for a request payload. The endpoint is the payload's text, and configure
 * sets one fixed header plus a body: a JSON object whose single key maps to the payload bytes read
 * as a String. loadStrings fills all static strings during class initialization, so they are set
 * before the constructor logs.
 */
package drm.error;

import app.msl.Request;
import com.netflix.mediaclient.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the request bytes as a JSON string entity.
 */
public final class MslPostRequest extends BaseMslRequest {
    static String headerName;
    static String bodyKey;
    static String errorMessage;

    /** The log tag */
    static String logTag;
    static String headerValue;
    static String createdMessage;

    static {
        loadStrings(false);
    }

    public MslPostRequest(Request payload, CallbackListener listener) {
        super(payload, listener);
        Log.debug(logTag, createdMessage);
    }

    public static void loadStrings(boolean reload) {
        if (reload) {
            loadStrings(false);
        }
        headerName = StringDecoder.decode("");
        bodyKey = StringDecoder.decode("");
        errorMessage = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        headerValue = StringDecoder.decode("");
        createdMessage = StringDecoder.decode("");
    }

    @Override
    public final String getEndpoint() {
        // The URL comes from the payload, so each instance posts to whatever text its own request
        // carries.
        return payload.getText();
    }

    @Override
    public final void configure(final HttpPost post) {
        // The header is set before the body, so it stays on the post even when building the body
        // fails below.
        post.setHeader(headerName, headerValue);

        JSONObject json = new JSONObject();
        try {
            // new String(bytes) decodes with the platform default charset. If put or the
            // StringEntity constructor throws, the error is logged and setEntity is skipped.
            json.put(bodyKey, new String(payload.getBytes()));
            post.setEntity(new StringEntity(json.toString()));
        }
        catch (final JSONException | UnsupportedEncodingException e) {
            Log.error(logTag, errorMessage, new Object[] { e });
        }
    }
}
