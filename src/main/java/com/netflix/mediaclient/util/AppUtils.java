package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;

/** Restarts the app: starts its launch activity in a new task and ends this process. */
public final class AppUtils {
    public static void restart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
