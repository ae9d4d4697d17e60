package app.msl.util;

/** One-time setup of the MSL client: its payload encoder. */
public final class MslSetup {
    public static synchronized void init() {
        if (EncoderRegistry.encoder == null) EncoderRegistry.register(new DefaultEncoder());
    }
}
