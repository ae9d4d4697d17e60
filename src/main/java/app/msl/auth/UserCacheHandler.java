package app.msl.auth;

import app.drm.codec.UserAuthData;
import app.msl.session.UserCache;

/** User key exchange over the restored user keys, for the user-auth schemes allowed. */
public final class UserCacheHandler {
    public final UserCache cache;
    public final UserAuthData authorizer;

    public UserCacheHandler(UserCache cache, UserAuthData authorizer) {
        this.cache = cache;
        this.authorizer = authorizer;
    }
}
