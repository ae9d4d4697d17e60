package app.msl;

/** The MSL client's key store, as a DRM session pair holds it. */
public interface KeyStore {
}
