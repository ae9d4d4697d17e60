package app.drm.crypto;

import app.msl.tokens.MasterToken;
import app.msl.tokens.UserToken;

/** The current user's MSL crypto context: user id, master token, user token. */
public final class CryptoContextInfo {
    public final String userId;
    public final MasterToken masterToken;
    public final UserToken userToken;

    public CryptoContextInfo(String userId, MasterToken masterToken, UserToken userToken) {
        this.userId = userId;
        this.masterToken = masterToken;
        this.userToken = userToken;
    }
}
