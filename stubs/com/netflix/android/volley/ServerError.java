// Stub: the fork's server error (an HTTP error status); see VolleyError.
package com.netflix.android.volley;

public class ServerError extends VolleyError {
    public ServerError(com.android.volley.NetworkResponse response) {
        super(response);
    }
}
