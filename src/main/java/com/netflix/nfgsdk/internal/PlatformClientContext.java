/*
 * Wraps a single Context. All four getters return the same object, so callers may use any of them.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

/** The host's application context as the platform's agents see it. */
public class PlatformClientContext {
    private final Context context;

    public PlatformClientContext(Context context) {
        // Stored exactly as given; no application context is taken here.
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Context context() {
        return context;
    }

    public Context androidContext() {
        return context;
    }

    public Context getAndroidContext() {
        return context;
    }
}
