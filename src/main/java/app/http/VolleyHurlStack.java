/*
 * Adapts Volley's HurlStack. Connections opened by a(URL) get 5000 ms connect and read timeouts.
 * The two-argument a(URL, Request) keeps each connection in the request's m field. Requests of
 * type MSLVolleyRequest are not sent here but answered from createMslRequest as a synthetic 200
 * response. That response copies the body into a byte entity with fixed content type and encoding
 * and turns each returned header entry into a MapEntryHeader. The static strings come from this
 * class's own decode, which follows the same lazy-table scheme as StringDecoder.
 */
package app.http;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.toolbox.HurlStack;
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest;

import app.deviceid2.ResponseResult;
import app.config.VolleyConfig;
import app.config.DefaultVolleyConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public final class VolleyHurlStack extends HurlStack {
    static String missingContextMessage;
    static String protocolVersion;
    static String contentEncoding;
    static String contentType;
    static String statusReason;
    public static char[] table;

    static {
        initStrings(false);
    }

    public final VolleyConfig config;

    // Builds the keystream table once, then XORs it with the input.
    public static String decode(String str) {
        // Differs from StringDecoder.decode only in the additive constant 112, so the two tables
        // hold different entries, each still below 63.
        if (table == null) {
            char[] chars = new char[32767];
            table = chars;
            int i = 3;
            for (int i2 = 0; i2 < 32767; i2++) {
                chars[i2] = (char) ((i + (i ^ i2) + 112) % 63);
                i = chars[i2];
            }
        }
        char[] result = new char[str.length()];
        char[] charArray = str.toCharArray();
        for (int i3 = 0; i3 < str.length(); i3++) {
            result[i3] = (char) ((charArray[i3] ^ table[i3]) + result[i3]);
        }
        return new String(result);
    }

    /**
     * Passing true only repeats the assignments through one recursive call with false.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        protocolVersion = decode("");
        contentType = decode("");
        missingContextMessage = decode("");
        statusReason = decode("");
        contentEncoding = decode("");
    }

    /**
     * A null context is rejected after the superclass is constructed; the context is not stored.
     */
    public VolleyHurlStack(Context context, VolleyConfig volleyConfig) {
        super(null);
        this.config = volleyConfig;
        if (context == null) {
            throw new IllegalStateException(missingContextMessage);
        }
    }

    @Override
    public final HttpURLConnection a(URL url) throws IOException {
        ((DefaultVolleyConfig) this.config).getClass();
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // setConnectTimeout and setReadTimeout take milliseconds, so both limits are 5000 ms.
        httpURLConnection.setConnectTimeout(5000);
        httpURLConnection.setReadTimeout(5000);
        return httpURLConnection;
    }

    @Override
    public final HttpURLConnection a(URL url, Request request) throws IOException {
        HttpURLConnection openConnection = super.a(url, request);
        // The connection from the superclass is stored on the request before being returned.
        request.m = openConnection;
        return openConnection;
    }

    @Override
    public final HttpResponse a(Request request, HashMap hashMap) {
        // Requests of any other type take the superclass path unchanged.
        if (!(request instanceof MSLVolleyRequest)) {
            return super.a(request, hashMap);
        }
        // createMslRequest receives the header map passed in and returns the body and headers used
        // below.
        ResponseResult responseResult = ((MSLVolleyRequest) request).createMslRequest(hashMap);
        // The status line is always protocol version 1.1 with status 200.
        ProtocolVersion protocolVersion2 = new ProtocolVersion(protocolVersion, 1, 1);
        BasicStatusLine basicStatusLine = new BasicStatusLine(protocolVersion2, 200, statusReason);
        BasicHttpResponse basicHttpResponse = new BasicHttpResponse(basicStatusLine);
        ByteArrayEntity byteArrayEntity = new ByteArrayEntity(responseResult.body);
        byteArrayEntity.setContentEncoding(contentEncoding);
        byteArrayEntity.setContentType(contentType);
        basicHttpResponse.setEntity(byteArrayEntity);
        Map headers = responseResult.headers;
        // The array is sized from the map, then filled in iteration order with one header per map
        // entry.
        Header[] headerArr = new Header[headers.size()];
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            headerArr[i] = new MapEntryHeader(entry);
            i++;
        }
        basicHttpResponse.setHeaders(headerArr);
        return basicHttpResponse;
    }
}
