/*
 * Provides one shared capture listener, created in the static initializer, that passes the fixed
 * tag LogCorePerformanceCaptureListener to the base logger's constructor.
 */
package app.logging2;

import app.logging.BaseLogger;

import db.CaptureListener;

public final class PerformanceCaptureListener extends BaseLogger implements CaptureListener
{
    public static final  PerformanceCaptureListener INSTANCE;

    public PerformanceCaptureListener() {
        super("LogCorePerformanceCaptureListener");
    }

    static {
        PerformanceCaptureListener instance = new PerformanceCaptureListener();
        INSTANCE = instance;
    }
}
