package app.msl.util;

/** The encoder the MSL client registered for its payloads. */
public final class EncoderRegistry {
    public static Object encoder;

    public static synchronized void register(Object e) {
        encoder = e;
    }
}
