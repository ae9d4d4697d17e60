package app.platform;

/** Holds the platform's configuration once it is set. */
public final class PlatformRegistry {
    public static PlatformConfig config;
}
