package app.drm.crypto;

/** The key-exchange data (cipher) of a DRM session pair. */
public interface KeyExchangeData {
}
