package com.netflix.msl;

import app.drm.crypto.BaseCode;

/** An entity (device) authentication failure. */
public class MslEntityAuthException extends MslException {
    public MslEntityAuthException(BaseCode error, String message) {
        super(error, message);
    }

    /** Attaches the entity authentication data of the failed message. */
    public MslEntityAuthException b(Object entityAuthData) {
        return this;
    }
}
