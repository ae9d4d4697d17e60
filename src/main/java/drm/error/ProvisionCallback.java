/*
 * Handles the outcome of one provisioning request for its DrmProvisionContext. A non-null response
 * goes to the owner's MediaDrm, and on success provisioning finishes with true. If that throws,
 * the status reported through the owner's callbacks and then handed to the error handler is
 * PROVISION_DENIED or PROVISION_FAILED. A null response is reported as PROVISION_NULL, then either
 * retried through retryProvisioning(false) when forceRetry is set or passed to the error handler.
 * onFailure reports PROVISION_ERROR the same way.
 */
package drm.error;

import android.media.DeniedByServerException;
import android.os.Build;

import app.msl.Request;
import com.netflix.mediaclient.Log;
import status.ErrorNotice;
import status.StatusCodes;

import java.util.UUID;

// Handler for provisioning response
class ProvisionCallback implements CallbackListener {
    final DrmProvisionContext owner;
    final Request drmSession;
    final boolean forceRetry;
    final String deviceId;
    
    static String forceRetrySuffix;
    static String failurePrefix;
    static String nullResponsePrefix;
    static String logTag;
    static String deniedPrefix;
    static String responsePrefix;
    static String separator;
    static String errorPrefix;

    static {
        loadStrings(false);
    }
    
    public ProvisionCallback(final DrmProvisionContext owner,
            final Request drmSession, final boolean forceRetry) {
        this.owner = owner;
        this.drmSession = drmSession;
        this.forceRetry = forceRetry;
        // The request text is captured once here and appended to every error message this callback
        // builds.
        this.deviceId = drmSession.getText();
    }

    public static void loadStrings(boolean reload) {
        if (reload) {
            loadStrings(false);
        }
        forceRetrySuffix = StringDecoder.decode("");
        failurePrefix = StringDecoder.decode("");
        nullResponsePrefix = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        deniedPrefix = StringDecoder.decode("");
        responsePrefix = StringDecoder.decode("");
        separator = StringDecoder.decode("");
        errorPrefix = StringDecoder.decode("");
    }

    @Override
    public void onResponse(final byte[] response) {
        if (response != null) {
            if (Log.debugEnabled) {
                UUID drmUuid = DrmProvisionContext.drmUuid;
                Log.debug(logTag, responsePrefix.concat(new String(response)));
            }
            try {
                // finishProvisioning(true) runs only if provideProvisionResponse returns without
                // throwing.
                owner.drm.mediaDrm.provideProvisionResponse(response);
                owner.finishProvisioning(true);
            } catch (final DeniedByServerException e) {
                final ErrorNotice error = StatusCodes.PROVISION_DENIED;
                final String errorMessage = deniedPrefix
                        + deviceId + separator + Build.DISPLAY;
                ((ErrorReportingCallbacks) owner.callbacks).reportError(error.getStatusCode(), new DrmException(errorMessage, e));
                owner.errorHandler.handle(error);
            } catch (final Throwable e) {
                final ErrorNotice error = StatusCodes.PROVISION_FAILED;
                final String errorMessage = failurePrefix
                        + deviceId + separator + Build.DISPLAY;
                ((ErrorReportingCallbacks) owner.callbacks).reportError(error.getStatusCode(), new DrmException(errorMessage, e));
                if (owner.errorHandler != null)
                    owner.errorHandler.handle(error);
            }
        } else {
            final ErrorNotice error = StatusCodes.PROVISION_NULL;
            // With forceRetry set, the null response is still reported but provisioning is retried
            // with false instead of reaching the error handler; the message then ends with
            // forceRetrySuffix.
            if (forceRetry) {
                final String errorMessage = nullResponsePrefix
                        + deviceId + forceRetrySuffix;
                ((ErrorReportingCallbacks) owner.callbacks).reportError(error.getStatusCode(), new DrmException(errorMessage));
                owner.retryProvisioning(false);
            } else {
                final String errorMessage = nullResponsePrefix + deviceId;
                ((ErrorReportingCallbacks) owner.callbacks).reportError(error.getStatusCode(), new DrmException(errorMessage));
                owner.errorHandler.handle(error);
            }
        }
    }

    @Override
    public void onFailure() {
        // Unlike a null response, a failed request is never retried here; it is always reported
        // and then passed to the error handler.
        final ErrorNotice error = StatusCodes.PROVISION_ERROR;
        final String errorMessage = errorPrefix + deviceId;
        ((ErrorReportingCallbacks) owner.callbacks).reportError(error.getStatusCode(), new DrmException(errorMessage));
        owner.errorHandler.handle(error);
    }
}
