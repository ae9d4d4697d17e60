package com.netflix.mediaclient.util;

public final class StringUtils {
    public static final String SPACE = " ";

    /** Between a message and the error code line under it. */
    public static final String SEPARATOR = "\n\n";

    private StringUtils() {
    }

    /** Fails when [s] is empty: its caller can't go on without it. */
    public static void check(String s) {
        if (isEmpty(s)) throw new IllegalStateException("empty");
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean safeEquals(String a, String b) {
        return isEqual(a, b);
    }
}
