package app.platform;

import app.drm.crypto.WrappedKeyData;

/** The platform's configuration as the MSL client reads it. */
public class PlatformConfig {
    private final WrappedKeyData wrappedKeyData;

    public PlatformConfig(WrappedKeyData wrappedKeyData) {
        this.wrappedKeyData = wrappedKeyData;
    }

    public WrappedKeyData getWrappedKeyData() {
        return wrappedKeyData;
    }
}
