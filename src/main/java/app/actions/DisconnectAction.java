/*
 * On execute, sets a stored preference flag. It then reports a DISCONNECTED status when there is
 * no open connection, or restarts the app when one is still open. It accepts only messages whose
 * index is 106046.
 */
package app.actions;

import drm.error.ErrorReporter;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.util.AppUtils;
import com.netflix.mediaclient.util.PreferenceStore;

import app.drm.cipher.KeyCryptoFactory;

import app.msl.client.MslClientBase;

import msl.message.MessageContext;

import net.ConnectionHandle;
import net.ConnectionState;

public final class DisconnectAction extends BaseAction {
    static String failureMessage;
    static String logTag;
    static String preferenceKey;
    static String successMessage;

    static {
        initStatics4(false);
    }

    public DisconnectAction(MessageContext messageContext, MslClientBase mslClientBase) {
        super(messageContext, mslClientBase);
    }

    /**
     * When reinit is true, this first calls itself with false, so the fields are assigned twice;
     * the end state is the same as after a plain call.
     */
    public static void initStatics4(boolean reinit) {
        if (reinit) {
            initStatics4(false);
        }
        preferenceKey = LogoutAction.decode("");
        successMessage = LogoutAction.decode("");
        failureMessage = LogoutAction.decode("");
        logTag = LogoutAction.decode("");
    }

    @Override
    public final void execute() {
        KeyCryptoFactory keyCryptoFactory = (KeyCryptoFactory) this.context.callbacks;
        // The flag is written before the connection check, so it ends up set on both paths.
        PreferenceStore.putBoolean(keyCryptoFactory.appContext, preferenceKey, true);
        ConnectionHandle connectionHandle = keyCryptoFactory.connection;
        // A missing handle is treated the same as a closed one.
        if (connectionHandle == null || ((ConnectionState) connectionHandle).isClosed()) {
            Log.print(logTag, successMessage);
            ((ErrorReporter) keyCryptoFactory.errorCallback).reportError(StatusCode.DISCONNECTED, null);
            return;
        }
        Log.print(logTag, failureMessage);
        AppUtils.restart(keyCryptoFactory.appContext);
    }

    @Override
    public final int getTypeId() {
        return 106046;
    }
}
