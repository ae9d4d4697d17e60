package app.msl.auth;

import app.drm.codec.EntityAuthData;

/** Entity authentication of this device, under the scheme policy for its identity. */
public final class EntityAuthHandler {
    public final EntityAuthData policy;

    public EntityAuthHandler(EntityAuthData policy) {
        this.policy = policy;
    }
}
