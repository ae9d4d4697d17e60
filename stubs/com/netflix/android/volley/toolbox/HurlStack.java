// Stub: the HTTP stack of the SDK's request-queue fork (not on any registry). The fork keeps the old
// stack shape (Apache HttpResponse, overridable connection hooks); this replacement runs each request
// through that shape and hands the work on to com.android.volley.toolbox.HurlStack.
package com.netflix.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.toolbox.HttpResponse;
import com.netflix.android.volley.Request;

import org.apache.http.HttpEntity;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests of the fork's Request type run through the Apache-shaped hook a(Request, HashMap),
 * which calls Volley's executeRequest, buffers the body, and is converted back to Volley's
 * HttpResponse. A thread-local holds the running request so createConnection can reach the
 * per-request hook a(URL, Request). IO errors wrapped unchecked inside a are rethrown as
 * IOException. When BasicNetwork.c is set, response streams are bandwidth-limited.
 */
public class HurlStack extends com.android.volley.toolbox.HurlStack {
    private final ThreadLocal<Request> current = new ThreadLocal<>();

    public HurlStack(UrlRewriter rewriter) {
        super(rewriter);
    }

    @Override
    public HttpResponse executeRequest(com.android.volley.Request<?> request, Map<String, String> headers)
            throws IOException, AuthFailureError {
        if (!(request instanceof Request)) return super.executeRequest(request, headers);
        current.set((Request) request);
        try {
            org.apache.http.HttpResponse response = a((Request) request, new HashMap<>(headers));
            List<Header> list = new ArrayList<>();
            for (org.apache.http.Header h : response.getAllHeaders()) list.add(new Header(h.getName(), h.getValue()));
            HttpEntity entity = response.getEntity();
            byte[] body = entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
            return new HttpResponse(response.getStatusLine().getStatusCode(), list, body);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        } finally {
            current.remove();
        }
    }

    /** Fork: performs a request and answers in Apache form; IO failures leave wrapped unchecked. */
    public org.apache.http.HttpResponse a(Request request, HashMap headers) {
        try {
            HttpResponse r = super.executeRequest(request, headers);
            BasicHttpResponse out = new BasicHttpResponse(
                    new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), r.getStatusCode(), ""));
            for (Header h : r.getHeaders()) out.addHeader(h.getName(), h.getValue());
            InputStream in = r.getContent();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
                in.close();
            }
            out.setEntity(new ByteArrayEntity(bytes.toByteArray()));
            return out;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (AuthFailureError e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        Request request = current.get();
        return request != null ? a(url, request) : a(url);
    }

    @Override
    protected InputStream createInputStream(com.android.volley.Request<?> request, HttpURLConnection connection) {
        InputStream in = super.createInputStream(request, connection);
        return BasicNetwork.c && in != null ? new ControlledInputStream(in) : in;
    }

    /** Fork: creates the connection for a URL. */
    public HttpURLConnection a(URL url) throws IOException {
        return super.createConnection(url);
    }

    /** Fork: opens the connection for a request. */
    public HttpURLConnection a(URL url, Request request) throws IOException {
        return a(url);
    }
}
