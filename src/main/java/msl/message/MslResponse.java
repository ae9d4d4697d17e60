package msl.message;

/** The MSL response as the request handlers read it: its payload stream. */
public class MslResponse {
    public final AccessTokenRecoveryBlock stream;

    public MslResponse(AccessTokenRecoveryBlock stream) {
        this.stream = stream;
    }
}
