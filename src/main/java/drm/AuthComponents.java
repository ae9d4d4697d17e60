package drm;

/** The Widevine device values an ESN is built from: the system id and the device's unique key bytes. */
public abstract class AuthComponents {
    public String systemId;
    public byte[] keyBytes;
}
