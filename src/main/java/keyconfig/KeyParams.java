package keyconfig;

/** The parameters of the DRM session key: id, salt, cipher. */
public final class KeyParams {
    private final String keyId;
    private final byte[] salt;
    private final String cipherSpec;

    public KeyParams(String keyId, byte[] salt, String cipherSpec) {
        this.keyId = keyId;
        this.salt = salt;
        this.cipherSpec = cipherSpec;
    }

    public String getKeyId() { return keyId; }

    public byte[] getSalt() { return salt; }

    public String getCipherSpec() { return cipherSpec; }
}
