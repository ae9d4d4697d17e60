package tokens;

/** An MSL service token: name, data, the master/user token serials it is bound to, flags. */
public class KeyHolder {
    public final String name;
    public final byte[] data;
    public final long primarySerial;
    public final long secondarySerial;
    public final boolean verified;
    public final boolean encrypted;

    public KeyHolder(String name, byte[] data, long primarySerial, long secondarySerial, boolean verified, boolean encrypted) {
        this.name = name;
        this.data = data;
        this.primarySerial = primarySerial;
        this.secondarySerial = secondarySerial;
        this.verified = verified;
        this.encrypted = encrypted;
    }

    /** Bound to a master token. */
    public boolean isPrimaryBound() {
        return primarySerial != -1L;
    }

    /** Bound to a user-ID token. */
    public boolean isSecondaryBound() {
        return secondarySerial != -1L;
    }
}
