package com.netflix.msl.io;

/** An MSL object that could not be encoded or parsed. */
public class MslEncoderException extends Exception {
    public MslEncoderException(String message) {
        super(message);
    }

    public MslEncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
