// Stub: replacement for the request class of the SDK's request-queue fork (not on any registry).
// It hands on to com.android.volley.Request and adds only the fork members the SDK calls.
package com.netflix.android.volley;

import java.net.HttpURLConnection;
import java.net.URL;

public abstract class Request<T> extends com.android.volley.Request<T> {
    /** The connection the request runs on, set by the HTTP stack (fork field). */
    public HttpURLConnection m;

    public Request(int method) {
        super(method, null, null);
    }

    public Request(int method, String url) {
        super(method, url, null);
    }

    /** Fork hook: the request was redirected to newUrl. */
    public void a(String newUrl) {
    }

    /** Fork hook run when a request is created: the fork's queue keeps no cache for it. */
    public void t() {
        setShouldCache(false);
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
