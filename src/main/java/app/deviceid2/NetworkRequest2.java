/*
 * Describes one outgoing request, made up of a URL, headers, body and parameters, and opens it as
 * a Volley request when a stream is asked for. Each opened VolleyRequest is appended to
 * headerRecords under that list's lock and wrapped in a ResponseStream. getHeaders looks up a
 * handle in responseHeaders by an integer key, reads that connection's response headers, passes
 * them to the listener if one is set, and returns them. The constructor requires a non-null URL.
 */
package app.deviceid2;

import com.netflix.android.volley.Request;

import app.drm.cipher.KeyCryptoFactory;
import app.drm.cipher.WorkQueue;
import app.msl.keys.KeyFactory;
import app.config.VolleyConfig;
import app.config.DefaultVolleyConfig;
import app.network.VolleyRequest;
import app.stream.StreamBase;
import app.stream.StreamOpener;
import sectionmap.SectionFormatter;
import app.volley.NetworkAgent;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NetworkRequest2 implements StreamOpener {

    static String jsonKeyBodyText;
    static String jsonKeyUrl;
    static String missingUrlMessage;
    static String paramsPrefix;
    /**
     * Every VolleyRequest opened by openStream, in opening order, guarded by the list's own
     * monitor.
     */
    public final ArrayList headerRecords = new ArrayList();

    public final List requestParams;
    public final KeyFactory transport;
    public final Object requestBody;
    public final HeaderListener listener;
    /**
     * Maps an integer key to a RequestHandle. readResponse supplies the hash code of a response
     * stream's source as that key.
     */
    public final HashMap responseHeaders;
    public final URL url;
    public final Map requestHeaders;

    static {
        initStrings(false);
    }

    /**
     * Returns a new empty map when no handle is stored for the key. Otherwise it returns the very
     * map the connection reports, after the listener has seen it.
     */
    public final Map getHeaders(int i) {
        RequestHandle handle = (RequestHandle) this.responseHeaders.get(Integer.valueOf(i));
        if (handle == null) {
            return new HashMap();
        }
        Map<String, List<String>> headerFields = ((VolleyRequest) handle).connection.getHeaderFields();
        HeaderListener headerListener = this.listener;
        // The listener is cast to DeviceIdStoreWriter, so any other HeaderListener implementation
        // would fail with ClassCastException.
        if (headerListener != null) {
            ((DeviceIdStoreWriter) headerListener).storeTokens(headerFields);
        }
        if (headerFields != null) {
            headerFields.size();
            for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                String key = entry.getKey();
                List<String> value = entry.getValue();
                int first = 1;
                for (int i2 = 0; i2 < value.size(); i2++) {
                    if (first != 0) {
                        first = 0;
                    }
                    String s = value.get(i2);
                }
            }
        }
        return headerFields;
    }

    public final StreamBase openStream() throws IOException {
        WorkQueue workQueue = ((KeyCryptoFactory) this.transport).workQueue;
        String s = this.url.toString();
        Map headers = this.requestHeaders;
        Object body = this.requestBody;
        VolleyConfig volleyConfig = ((NetworkAgent) workQueue.agent).getConfig();
        Request.Priority priority = Request.Priority.LOW;
        ((DefaultVolleyConfig) volleyConfig).getClass();
        // The header map and body object pass unchanged into the VolleyRequest.
        VolleyRequest volleyRequest = new VolleyRequest(s, headers, body);
        ArrayList arrayList = this.headerRecords;
        // ArrayList is not thread-safe, so the lock stops concurrent openStream calls from
        // corrupting the list.
        synchronized (arrayList) {
            arrayList.add(volleyRequest);
        }
        return new ResponseStream(this, volleyRequest);
    }

    @Override
    public final String toString() {
        // The parameter list is appended by SectionFormatter and the text is closed with '}'.
        return SectionFormatter.appendClosing(new StringBuilder(jsonKeyUrl).append(this.url).append(jsonKeyBodyText).append(this.requestBody).append(paramsPrefix), this.requestParams, '}');
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        missingUrlMessage = StringDecoder.decode("");
        jsonKeyBodyText = StringDecoder.decode("");
        jsonKeyUrl = StringDecoder.decode("");
        paramsPrefix = StringDecoder.decode("");
    }

    /**
     * Throws IllegalArgumentException when url is null, before any field other than
     * responseHeaders is set. Senders in this package pass null for both the header map and the
     * body.
     */
    public NetworkRequest2(KeyFactory keyFactory, DeviceIdStoreWriter deviceIdStoreWriter, URL url, Map map, Object obj, List list) {
        this.responseHeaders = new HashMap();
        if (url != null) {
            this.transport = keyFactory;
            this.url = url;
            this.requestHeaders = map;
            this.requestBody = obj;
            this.requestParams = list;
            this.listener = deviceIdStoreWriter;
            return;
        }
        throw new IllegalArgumentException(missingUrlMessage);
    }
}
