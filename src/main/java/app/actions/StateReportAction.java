/*
 * Reports a state event carrying three string values: whether the session has a current key,
 * whether the session store holds an entry for that key, and the current clock time. It accepts
 * only messages whose index is 204055.
 */
package app.actions;

import cache.CacheKey;

import app.drm.cipher.KeyCryptoFactory;

import app.msl.client.MslClientBase;

import app.drm.codec.Clock;

import crypto.CacheEntry;

import msl.message.MessageContext;

import session.SessionStore;

import java.util.HashMap;
import java.util.Map;

public final class StateReportAction extends BaseAction {
    static String authenticatedKey;
    static String cachedKey;
    static String eventName;
    static String timestampKey;

    static {
        initStatics2(false);
    }

    public StateReportAction(MessageContext messageContext, MslClientBase mslClientBase) {
        super(messageContext, mslClientBase);
    }

    public static void initStatics2(boolean reinit) {
        if (reinit) {
            initStatics2(false);
        }
        cachedKey = LogoutAction.decode("");
        timestampKey = LogoutAction.decode("");
        authenticatedKey = LogoutAction.decode("");
        eventName = LogoutAction.decode("");
    }

    @Override
    public final void execute() {
        CacheKey key = this.context.session.currentKey();
        // The flag starts true and is cleared when there is no key or the store has no entry for
        // it, so it stays true only when both exist. For example, a key with no entry gives
        // authenticated true and cached false.
        boolean cached = true;
        boolean authenticated = key != null;
        if (authenticated) {
            SessionStore store = this.context.session;
            CacheEntry entry;
            // The store's entries map is read while holding the store's monitor.
            synchronized (store) {
                entry = (CacheEntry) store.entries.get(key);
            }
            if (entry == null) {
                cached = false;
            }
        } else {
            cached = false;
        }
        long timestamp = Clock.now();
        Map hashMap = new HashMap();
        hashMap.put(authenticatedKey, String.valueOf(authenticated));
        hashMap.put(cachedKey, String.valueOf(cached));
        hashMap.put(timestampKey, String.valueOf(timestamp));
        ((KeyCryptoFactory) this.context.callbacks).reportEvent(eventName, null, hashMap);
    }

    @Override
    public final int getTypeId() {
        return 204055;
    }
}
