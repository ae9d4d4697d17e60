/*
 * Turns a reply that is a two-element JSON array into an MslCacheEntry. Element 0 supplies the
 * encoding. Element 1 supplies the headers, a status string and a content object from which the
 * body bytes are taken. Subclasses inherit readResponse from BaseRequestHandler and pass the text
 * it returns to parseResponse.
 */
package app.deviceid2;

import app.drm.codec.MslUtils;
import app.drm.codec.StringChecks;
import app.msl.client.MslCacheEntry;
import app.msl.client.MslClientBase;
import app.msl.context.CodecRegistry;
import app.msl.context.StringCodec;

import json.Job;
import json.ParameterBuilder;
import json.ReportButton;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ResponseParser extends BaseRequestHandler {
    static String jsonKeyStatus;
    static String jsonKeyHeaders;
    static String jsonKeyBody;
    static String jsonKeyContent;
    static String errorMessage;
    static String jsonKeyEncoding;
    static String jsonKeyCode;

    static {
        initStrings4(false);
    }

    public ResponseParser(MslClientBase mslClientBase) {
        super(mslClientBase);
    }

    /**
     * Each header value is copied as its toString form.
     */
    public static MslCacheEntry parseResponse(String str) {
        ReportButton reportButton = new ReportButton(new Job(new StringReader(str)));
        String encoding = reportButton.getObject(0).optString(jsonKeyEncoding, "");
        ParameterBuilder details = reportButton.getObject(1);
        HashMap hashMap = new HashMap();
        if (details.map.containsKey(jsonKeyHeaders)) {
            for (Map.Entry entry : (Set<Map.Entry>) (Set) details.getObject(jsonKeyHeaders).map.entrySet()) {
                hashMap.put(entry.getKey(), entry.getValue().toString());
            }
        }
        String statusText = details.optString(jsonKeyBody, "");
        // The status defaults to 520 when the text under jsonKeyBody is blank, and "404" gives
        // 404. Non-numeric text makes parseInt throw NumberFormatException, which is an
        // IllegalArgumentException and so is caught by AccountRequest.
        int i = 520;
        if (!StringChecks.isBlank(statusText)) {
            i = Integer.parseInt(statusText);
        }
        // The jsonKeyCode object is required. The body stays null when that object has neither of
        // the two keys checked below.
        ParameterBuilder content = details.getObject(jsonKeyCode);
        String str2 = jsonKeyContent;
        byte[] bArr = null;
        // jsonKeyContent takes priority, and its string is converted by the registered
        // StringCodec. Otherwise jsonKeyStatus may hold a string, taken as UTF-8, or an object or
        // array, pretty-printed with indent 2. Any other value type throws IllegalStateException.
        if (content.map.containsKey(str2)) {
            bArr = ((StringCodec) CodecRegistry.codec).toBytes(content.getString(jsonKeyContent));
        } else {
            String str3 = jsonKeyStatus;
            if (content.map.containsKey(str3)) {
                Object value = content.get(jsonKeyStatus);
                if (value instanceof String) {
                    bArr = ((String) value).getBytes(StandardCharsets.UTF_8);
                } else if (value instanceof ParameterBuilder) {
                    bArr = ((ParameterBuilder) value).toString(2).getBytes(StandardCharsets.UTF_8);
                } else if (value instanceof ReportButton) {
                    StringWriter writer = new StringWriter();
                    String text;
                    synchronized (writer.getBuffer()) {
                        text = ((ReportButton) value).write(writer, 2, 0).toString();
                    }
                    bArr = text.getBytes(StandardCharsets.UTF_8);
                } else {
                    throw new IllegalStateException(errorMessage);
                }
            }
        }
        reportButton.toString();
        // The encoding is the empty string when element 0 lacks jsonKeyEncoding.
        return new MslCacheEntry(encoding, hashMap, i, bArr);
    }

    /**
     * Passing true only repeats the assignments through one recursive call with false.
     */
    public static void initStrings4(boolean z) {
        if (z) {
            initStrings4(false);
        }
        jsonKeyStatus = StringDecoder.decode("");
        jsonKeyHeaders = StringDecoder.decode("");
        jsonKeyBody = StringDecoder.decode("");
        jsonKeyContent = StringDecoder.decode("");
        errorMessage = StringDecoder.decode("");
        jsonKeyEncoding = StringDecoder.decode("");
        jsonKeyCode = StringDecoder.decode("");
    }
}
