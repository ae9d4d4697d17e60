package app.drm.cipher;

/** The MSL client configuration (the license agent). */
public interface ClientConfig {
}
