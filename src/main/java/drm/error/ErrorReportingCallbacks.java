package drm.error;

import com.netflix.mediaclient.StatusCode;

/** Reports a DRM error under its status code. */
public interface ErrorReportingCallbacks extends CallbackHolder {
    void reportError(StatusCode status, Throwable throwable);
}
