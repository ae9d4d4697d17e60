package com.netflix.mediaclient.util;

import android.os.Build;

/** The device's platform: its Android API level. */
public final class PlatformInfo {
    public static final int version = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
