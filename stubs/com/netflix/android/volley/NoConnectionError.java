// Stub: the fork's no-connection error; see VolleyError.
package com.netflix.android.volley;

public class NoConnectionError extends VolleyError {
    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
