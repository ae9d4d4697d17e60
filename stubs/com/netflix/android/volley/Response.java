// Stub: the fork's parse result: a result with its cache entry, or an error. The fork has public
// constructors where com.android.volley.Response has factories; Request hands it on to those.
package com.netflix.android.volley;

import com.android.volley.Cache;

public class Response<T> {
    public final T result;
    public final Cache.Entry cacheEntry;
    public final com.android.volley.VolleyError error;

    public Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public Response(com.android.volley.VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
