/*
 * Gives one process-wide identity. On first use its id is read from the preferences, or made as a
 * random UUID and saved; later calls return the cached instance and ignore their context.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.netflix.mediaclient.util.PreferenceStore;

import java.util.UUID;

/** The id of this SDK installation: made once, then kept in the preferences. */
public final class SdkIdentity {
    private static final String KEY = "sdk_identity";
    private static SdkIdentity instance;
    private final String id;

    private SdkIdentity(String id) {
        this.id = id;
    }

    /**
     * synchronized, so two threads calling first at the same time cannot each make and save a
     * different id.
     */
    public static synchronized SdkIdentity getInstance(Context context) {
        if (instance == null) {
            String id = PreferenceStore.getString(context, KEY, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                PreferenceStore.putString(context, KEY, id);
            }
            instance = new SdkIdentity(id);
        }
        return instance;
    }

    public String getId() {
        return id;
    }
}
