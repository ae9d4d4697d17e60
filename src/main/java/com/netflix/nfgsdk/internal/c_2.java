package com.netflix.nfgsdk.internal;

import keyconfig.KeyParams;

/**
 * Stand-in: reads the DRM session key's parameters. The Widevine session that holds them is a device
 * service this platform does not have, so only the key's id (the saved key-set id) is known.
 */
public final class c_2 {
    public static KeyParams a(String sessionKey) {
        return new KeyParams(sessionKey, null, null);
    }
}
