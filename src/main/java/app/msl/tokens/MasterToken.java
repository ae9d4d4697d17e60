package app.msl.tokens;

/** The MSL master token of the device's session: keys, identity, times (seconds), serials. */
public class MasterToken extends cache.CacheKey {
    public String encryptionKey;
    public String signatureKey;
    public String identity;
    public Object issuerData;
    public long expirationTime;
    public long renewalTime;
    public long sequenceNumber;
    public long serialNumber;
}
