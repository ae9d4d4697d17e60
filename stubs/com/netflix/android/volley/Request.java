// Stub: replacement for the request class of the SDK's request-queue fork (not on any registry).
// It hands on to com.android.volley.Request and adds only the fork members the SDK calls:
// c = method, l = retry policy, d() = body content type, o() = traffic stats tag, p() = URL, and
// the fork's own NetworkResponse/Response/VolleyError types in the parse and deliver hooks.
package com.netflix.android.volley;

import java.net.HttpURLConnection;
import java.net.URL;

public abstract class Request<T> extends com.android.volley.Request<T> {
    /** The connection the request runs on, set by the HTTP stack (fork field). */
    public HttpURLConnection m;
    public final int c;
    public DefaultRetryPolicy l;

    public Request(int method) {
        this(method, null);
    }

    public Request(int method, String url) {
        super(method, url, null);
        c = method;
    }

    /** Fork hook: the request was redirected to newUrl. */
    public void a(String newUrl) {
    }

    /** Fork hook run when a request is created: the fork's queue keeps no cache for it. */
    public void t() {
        setShouldCache(false);
    }

    public String d() {
        return super.getBodyContentType();
    }

    public int o() {
        return super.getTrafficStatsTag();
    }

    public String p() {
        return super.getUrl();
    }

    @Override
    public String getBodyContentType() {
        return d();
    }

    @Override
    public int getTrafficStatsTag() {
        return o();
    }

    @Override
    public String getUrl() {
        String url = p();
        return url == null ? "" : url;
    }

    @Override
    public com.android.volley.RetryPolicy getRetryPolicy() {
        return l != null ? l : super.getRetryPolicy();
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    protected final com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        Response<T> parsed = parseNetworkResponse(new NetworkResponse(response));
        if (parsed == null) return com.android.volley.Response.error(new VolleyError(response));
        return parsed.error != null ? com.android.volley.Response.error(parsed.error)
                : com.android.volley.Response.success(parsed.result, parsed.cacheEntry);
    }

    protected VolleyError parseNetworkError(VolleyError error) {
        return error;
    }

    @Override
    protected final com.android.volley.VolleyError parseNetworkError(com.android.volley.VolleyError error) {
        return parseNetworkError(VolleyError.of(error));
    }

    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

    @Override
    public final void deliverError(com.android.volley.VolleyError error) {
        deliverError(VolleyError.of(error));
    }

    /** Resolves a redirect location against the request's URL. */
    public static String a(String url, String newUrl) {
        try {
            return url == null ? newUrl : new URL(new URL(url), newUrl).toString();
        } catch (Exception e) {
            return newUrl;
        }
    }
}
