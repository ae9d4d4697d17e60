package com.netflix.msl;

/** The Widevine (DRM) session could not sign or decrypt for the MSL client. */
public class WidevineContextException extends RuntimeException {
    public WidevineContextException(String message, Throwable cause) {
        super(message, cause);
    }
}
