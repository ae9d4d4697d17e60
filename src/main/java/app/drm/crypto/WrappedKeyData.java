package app.drm.crypto;

/** The platform's wrapped key data. */
public class WrappedKeyData {
}
