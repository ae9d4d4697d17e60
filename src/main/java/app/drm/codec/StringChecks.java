/*
 * Tells whether a string is null or empty after trimming.
 */
package app.drm.codec;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
