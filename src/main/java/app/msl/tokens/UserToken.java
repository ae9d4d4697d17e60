package app.msl.tokens;

/** The MSL user-ID token of one profile: user, times (seconds), its serial and its master token's. */
public class UserToken {
    public Object user;
    public long expirationTime;
    public long renewalTime;
    public long serialNumber;
    public long primarySerial;
}
