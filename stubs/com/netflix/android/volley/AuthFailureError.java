// Stub: the fork's authentication error; see VolleyError.
package com.netflix.android.volley;

public class AuthFailureError extends VolleyError {
    public AuthFailureError(String message) {
        super(message);
    }
}
