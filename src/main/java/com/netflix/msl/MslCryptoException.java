package com.netflix.msl;

import app.drm.crypto.BaseCode;

/** An MSL cryptographic failure (signing, verification, key data). */
public class MslCryptoException extends MslException {
    public MslCryptoException(BaseCode error) {
        super(error);
    }

    public MslCryptoException(BaseCode error, String message) {
        super(error, message);
    }

    /** Attaches the entity authentication data of the failed message. */
    public MslCryptoException b(Object entityAuthData) {
        return this;
    }
}
