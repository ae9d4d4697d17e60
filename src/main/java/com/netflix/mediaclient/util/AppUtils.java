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

    /** A debuggable build of the app (its web views may then be inspected). */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Ends this process (the sign-in screens call it when the app can't go on). */
    public static void init(Context context) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** The activity that would handle the intent, or null. */
    public static android.content.pm.ResolveInfo resolveIntent(Context context, Intent intent) {
        return context.getPackageManager().resolveActivity(intent, 0);
    }
}
