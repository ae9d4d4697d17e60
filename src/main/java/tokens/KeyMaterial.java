package tokens;

/** The id and salt of an MSL session key. */
public final class KeyMaterial {
    public final String keyId;
    public final byte[] salt;

    public KeyMaterial(String keyId, byte[] salt) {
        this.keyId = keyId;
        this.salt = salt;
    }
}
