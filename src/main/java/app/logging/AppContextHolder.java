package app.logging;

import android.content.Context;

/** Holds the application context for the CL envelope sender. */
public final class AppContextHolder {
    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
