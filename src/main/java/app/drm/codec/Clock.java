package app.drm.codec;

/** The MSL client's clock. */
public final class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
