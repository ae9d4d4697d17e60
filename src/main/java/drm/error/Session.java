package drm.error;

import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;

import agent.ConnectionState;
import app.deviceid3.DrmAgent;
import app.deviceid3.StatusCallback;
import com.netflix.mediaclient.StatusCode;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import drm.DrmStoreWrapper;
import status.ErrorNotice;
import status.StatusCodes;

/**
 * The device's Widevine DRM session, opened at the DRM agent's start. A device without a Widevine
 * MediaDrm (see drm.WidevineStandIn) has no session to open, and the start goes on.
 */
public final class Session {
    private final CallbackHolder callbacks;
    private final StatusCallback status;
    MediaDrm mediaDrm;
    byte[] sessionId;

    Session(ConnectionState framework, DrmAgent application, CallbackHolder callbacks, StatusCallback status) {
        this.callbacks = callbacks;
        this.status = status;
    }

    void initialize(boolean forceRetry) throws UnsupportedSchemeException {
        if (!DrmStoreWrapper.hasWidevine()) {
            status.onComplete();
            return;
        }
        mediaDrm = new MediaDrm(DrmStoreWrapper.WIDEVINE_UUID);
        open(false);
    }

    /** Opens the session; a device not provisioned yet is provisioned first (one forced retry), then opens it. */
    void open(boolean provisioned) {
        try {
            sessionId = mediaDrm.openSession();
        } catch (Exception e) {
            if (e instanceof NotProvisionedException && !provisioned) {
                new DrmProvisionContext(this, callbacks).retryProvisioning(true);
                return;
            }
            ((ErrorReporter) callbacks).reportError(StatusCode.DRM_FAILURE, e);
            status.onStatus(StatusCodes.DRM_INIT_FAILED);
            return;
        }
        status.onComplete();
    }

    /** Ends the DRM start in a provisioning error. */
    void handle(ErrorNotice error) {
        status.onStatus(error);
    }

    /** Opens the Widevine session again once the connection is back (none without a Widevine MediaDrm). */
    void reconnect() {
        if (mediaDrm == null || sessionId != null) return;
        try {
            sessionId = mediaDrm.openSession();
        } catch (Exception e) {
            ((ErrorReporter) callbacks).reportError(StatusCode.DRM_FAILURE, e);
        }
    }

    /** Restores the session's saved keys; this session saves none (see ClientHolderImpl's key store). */
    void resume() throws RestoreKeyFailedException {
    }
}
