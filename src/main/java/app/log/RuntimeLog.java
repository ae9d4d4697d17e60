/*
 * Helpers that derive a tag with the TRuntime. prefix for each call and ask
 * android.util.Log.isLoggable whether the matching level is enabled. The format variants run
 * String.format over their arguments only when it is, and discard the result; debug and error do
 * only the level check. Every call first goes through toTag.
 */
package app.log;

import android.util.Log;

/**
 * Runtime logging helpers. They check the log level and format the message, but write nothing.
 */
public final class RuntimeLog {
    private static final String TAG_PREFIX = "TRuntime.";
    /**
     * Log.isLoggable rejects tags longer than 23 characters on older Android releases, hence the
     * cut.
     */
    private static final int MAX_TAG_LENGTH = 23;

    private RuntimeLog() {
    }

    private static String toTag(String name) {
        return truncateTag(TAG_PREFIX, name);
    }

    // Joins both parts and cuts the result to MAX_TAG_LENGTH characters.
    private static String truncateTag(String prefix, String name) {
        StringBuilder sb = new StringBuilder();
        String string = sb.append(prefix).append(name).toString();
        int length = string.length();
        // For name "EndpointResolverX" the joined tag has 26 characters and is cut to
        // "TRuntime.EndpointResolv"; a null name is appended as the text null.
        if (length > MAX_TAG_LENGTH) {
            return string.substring(0, MAX_TAG_LENGTH);
        }
        return string;
    }

    public static void debug(String tag, String message) {
        Log.isLoggable(RuntimeLog.toTag(tag), Log.DEBUG);
    }

    public static void debugFormat(String tag, String format, Object arg) {
        String fullTag = RuntimeLog.toTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            // A format string that does not fit its argument throws here, but only when debug is
            // enabled for the tag.
            String.format(format, arg);
        }
    }

    public static void debugFormat(String tag, String format, Object arg1, Object arg2) {
        String fullTag = RuntimeLog.toTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            String.format(format, arg1, arg2);
        }
    }

    public static void debugFormat(String tag, String format, Object... args) {
        String fullTag = RuntimeLog.toTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            String.format(format, args);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.isLoggable(RuntimeLog.toTag(tag), Log.ERROR);
    }

    public static void info(String tag, String format, Object arg) {
        String fullTag = RuntimeLog.toTag(tag);
        if (Log.isLoggable(fullTag, Log.INFO)) {
            String.format(format, arg);
        }
    }

    public static void warn(String tag, String format, Object arg) {
        String fullTag = RuntimeLog.toTag(tag);
        if (Log.isLoggable(fullTag, Log.WARN)) {
            String.format(format, arg);
        }
    }
}
