package app.drm.crypto;

/** Names a DRM session key. */
public class KeyIdentifier {
}
