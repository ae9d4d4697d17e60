package com.netflix.msl;

/** An MSL failure inside the client (a bug or a bad argument). */
public class MslInternalException extends RuntimeException {
    public MslInternalException(String message, Throwable cause) {
        super(message, cause);
    }
}
