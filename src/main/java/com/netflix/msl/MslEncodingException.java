package com.netflix.msl;

import app.drm.crypto.BaseCode;

/** An MSL message that could not be encoded or parsed. */
public class MslEncodingException extends MslException {
    public MslEncodingException(BaseCode error, String message, Exception cause) {
        super(error, message, cause);
    }

    /** Attaches the entity authentication data of the failed message. */
    public MslEncodingException b(Object entityAuthData) {
        return this;
    }

    /** Attaches the message id of the failed message. */
    public MslEncodingException b(long messageId) {
        setMessageId(messageId);
        return this;
    }
}
