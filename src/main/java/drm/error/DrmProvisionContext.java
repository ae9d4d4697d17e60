package drm.error;

import android.media.MediaDrm;

import app.msl.Request;
import drm.DrmStoreWrapper;

import java.util.UUID;

/**
 * Provisions the device's Widevine MediaDrm when its session can't open before that: the device's
 * provisioning request is posted to the server the device names (MslPostRequest), and the answer goes
 * back to the device (ProvisionCallback); then the session opens, or the DRM start ends in the error.
 */
public final class DrmProvisionContext {
    static final UUID drmUuid = DrmStoreWrapper.WIDEVINE_UUID;

    final Session drm;
    final CallbackHolder callbacks;
    final Session errorHandler;

    DrmProvisionContext(Session drm, CallbackHolder callbacks) {
        this.drm = drm;
        this.callbacks = callbacks;
        this.errorHandler = drm;
    }

    /** Posts a new provisioning request; with forceRetry, an empty answer is tried once more. */
    void retryProvisioning(boolean forceRetry) {
        final MediaDrm.ProvisionRequest provisionRequest = drm.mediaDrm.getProvisionRequest();
        Request request = new Request() {
            @Override
            public String getText() {
                return provisionRequest.getDefaultUrl();
            }

            @Override
            public byte[] getBytes() {
                return provisionRequest.getData();
            }
        };
        new Thread(new MslPostRequest(request, new ProvisionCallback(this, request, forceRetry))).start();
    }

    /** The device took the answer: the session opens now. */
    void finishProvisioning(boolean provisioned) {
        drm.open(provisioned);
    }
}
