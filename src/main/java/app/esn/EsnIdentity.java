package app.esn;

/** The Widevine system id and the hashed device id stored beside the ESN. */
public final class EsnIdentity {
    public final String systemId;
    public final String deviceId;

    public EsnIdentity(String systemId, String deviceId) {
        this.systemId = systemId;
        this.deviceId = deviceId;
    }
}
