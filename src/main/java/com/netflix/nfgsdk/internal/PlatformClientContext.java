package com.netflix.nfgsdk.internal;

import android.content.Context;

/** The SDK's platform context handed to its agents: the application's Android context. */
public class PlatformClientContext {
    private final Context context;

    public PlatformClientContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public Context getAndroidContext() {
        return context;
    }
}
