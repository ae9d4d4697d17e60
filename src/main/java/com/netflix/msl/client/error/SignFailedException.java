package com.netflix.msl.client.error;

/** The DRM session failed to sign an MSL message. */
public class SignFailedException extends Exception {
    public SignFailedException(Throwable cause) {
        super(cause);
    }
}
