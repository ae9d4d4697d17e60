// Stub: the fork's network response; the same fields as com.android.volley.NetworkResponse.
package com.netflix.android.volley;

public class NetworkResponse extends com.android.volley.NetworkResponse {
    public NetworkResponse(com.android.volley.NetworkResponse r) {
        super(r.statusCode, r.data, r.notModified, r.networkTimeMs, r.allHeaders);
    }
}
