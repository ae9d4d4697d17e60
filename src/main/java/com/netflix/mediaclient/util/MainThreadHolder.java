/*
 * Holds one Handler bound to the main looper, shared by all callers, for posting work onto the UI
 * thread.
 */
package com.netflix.mediaclient.util;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class MainThreadHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainThreadHolder() {
    }
}
