// Stub: the error type of the SDK's request-queue fork (not on any registry); hands on to
// com.android.volley.VolleyError.
package com.netflix.android.volley;

public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError() {
    }

    public VolleyError(com.android.volley.NetworkResponse response) {
        super(response);
    }

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }

    /** The fork's form of an error raised by com.android.volley; a server answer stays a ServerError. */
    public static VolleyError of(com.android.volley.VolleyError e) {
        if (e instanceof VolleyError) return (VolleyError) e;
        if (e instanceof com.android.volley.ServerError) return new ServerError(e.networkResponse);
        if (e instanceof com.android.volley.NoConnectionError) return new NoConnectionError(e.getCause());
        return e.getCause() != null ? new VolleyError(e.getMessage(), e.getCause()) : new VolleyError(e.getMessage());
    }
}
