package app.drm.crypto;

import app.msl.keys.KeyFactory;

/** Makes the MSL crypto contexts of the default data scheme, for the client's callbacks. */
public final class MslContextFactory {
    public final KeyFactory callbacks;

    public MslContextFactory(KeyFactory callbacks) {
        this.callbacks = callbacks;
    }
}
