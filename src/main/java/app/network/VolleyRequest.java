/*
 * Opens an HttpURLConnection to the URL as a POST with output enabled, copies each header pair
 * onto it, and stores it in both its own field and the inherited socket field, beside the given
 * body.
 */
package app.network;

import app.deviceid2.HeaderRecord;
import app.deviceid2.RequestHandle;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import transport.Connection;

/** The HTTP POST that carries an MSL message: the connection to the URL with the request's headers. */
public final class VolleyRequest extends Connection implements RequestHandle, HeaderRecord {
    public final HttpURLConnection connection;
    public final Object body;

    public VolleyRequest(String url, Map headers, Object body) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        // openConnection does not connect yet, so the method and headers can still be set here.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (headers != null) {
            for (Object e : headers.entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        socket = connection;
        this.body = body;
    }
}
