package app.msl.auth;

import app.drm.codec.UserAuthData;
import app.msl.session.KeyCache;

/** Key exchange over the restored DRM keys, for the user-auth schemes allowed. */
public final class KeyCacheHandler {
    public final KeyCache cache;
    public final UserAuthData authorizer;

    public KeyCacheHandler(KeyCache cache, UserAuthData authorizer) {
        this.cache = cache;
        this.authorizer = authorizer;
    }
}
