package app.drm.crypto;

import com.netflix.msl.client.error.SignFailedException;

/** An MSL crypto context over a DRM session: its key handle, signing key and the engine that signs. */
public class MslCryptoContext {
    public Object keyHandle;
    public KeyIdentifier signingKey;
    public Engine cryptoEngine;

    /** Signs with a DRM session key. */
    public interface Engine {
        byte[] sign(Object keyHandle, KeyIdentifier key, byte[] data) throws SignFailedException;
    }
}
