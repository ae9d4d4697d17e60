/*
 * Keeps a user handle and a cached MSL user credential, and persists the handle in preferences so
 * refresh can read it back. setHandle and sync drop the cached credential through clearCredential,
 * and the methods that change state synchronize on the instance. getCredential asks the
 * ClientConfig agent found through the service registry whether the cached credential may be
 * handed out.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.util.PreferenceStore;
import com.netflix.mediaclient.util.StringUtils;

import app.userinit.AgentBase;
import app.userinit.ServiceLocator;
import app.userinit.ServiceRegistry;
import app.msl.credentials.UserCredential;
import app.drm.cipher.ClientConfig;
import app.drm.cipher.LicenseAgent;

public final class SavedUserCredentialRegistry
        implements
            MSLUserCredentialRegistry {

    static String emptyMarker;
    static String credentialKey;
    static String logMessage;
    static String toStringPrefix;
    static String toStringEnd;
    static String toStringSuffix;
    static String missingMessage;
    static String logTag;

    static {
        initStrings(false);
    }

    public final ServiceRegistry agentProvider;
    public UserCredential credential;
    public final Context context;
    public String handle;

    public SavedUserCredentialRegistry(Context context2,
            ServiceRegistry serviceRegistry) {
        context = context2;
        agentProvider = serviceRegistry;
    }

    @Override
    public String getHandle() {
        return handle;
    }

    @Override
    public UserCredential getCredential() {
        // The registry must be a ServiceLocator, and the object it returns must also be an
        // AgentBase and a LicenseAgent, or these casts throw ClassCastException.
        ClientConfig clientConfig = (ClientConfig) ((ServiceLocator) agentProvider)
                .lookup(ClientConfig.class);
        // Once the config agent is ready, the cached credential is returned with no handle or
        // license check.
        if (((AgentBase) clientConfig).isReady()) {
            return credential;
        }
        String handle2 = handle;
        // A null or empty handle still returns the cached credential after a warning; only a
        // non-empty handle without a license yields null.
        if (StringUtils.isEmpty(handle2)) {
            Log.warn(logTag, missingMessage);
            return credential;
        } else if (!((LicenseAgent) clientConfig).hasLicenseFor(handle2)) {
            return null;
        } else {
            Log.debug(logTag, logMessage);
            return credential;
        }
    }

    public synchronized void clearCredential() {
        credential = null;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(toStringPrefix);
        stringBuilder.append(handle);
        stringBuilder.append(toStringSuffix);
        stringBuilder.append(hashCode());
        stringBuilder.append(toStringEnd);
        return stringBuilder.toString();
    }

    // A changed handle drops the cached credential and updates the stored handle.
    public synchronized void setHandle(String newHandle) {
        String handle2 = handle;
        // For example, going from null to null sets the flag, so the credential is cleared and the
        // stored key removed; going from a to a clears and writes nothing.
        boolean notEqual = (handle2 == null || !handle2.equals(newHandle));
        handle = newHandle;
        if (notEqual) {
            clearCredential();
            if (newHandle == null) {
                Log.warn(logTag, "");
                PreferenceStore.remove(context, credentialKey);
            } else if (!emptyMarker.equals(newHandle)) {
                PreferenceStore.putString(context, credentialKey, newHandle);
            }
        }
    }

    /** Reads the stored handle again (the MSL client may have changed it). */
    public synchronized void refresh() {
        // The current handle is the default, so a missing preference leaves it unchanged.
        handle = PreferenceStore.getString(context, credentialKey, handle);
    }

    /** After the MSL keys moved to the handle: the cached credential is dropped, so the client reads the handle's. */
    public synchronized void sync() {
        clearCredential();
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        toStringEnd = StringDecoder.decode("");
        emptyMarker = StringDecoder.decode("");
        missingMessage = StringDecoder.decode("");
        credentialKey = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        toStringSuffix = StringDecoder.decode("");
        logMessage = StringDecoder.decode("");
        toStringPrefix = StringDecoder.decode("");
    }
}
