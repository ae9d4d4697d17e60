// Stub: the fork's retry policy (timeout, no retries, backoff); b() is the current retry count.
package com.netflix.android.volley;

public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {
    public DefaultRetryPolicy(int timeoutMs, float backoffMultiplier) {
        super(timeoutMs, 0, backoffMultiplier);
    }

    public int b() {
        return getCurrentRetryCount();
    }
}
