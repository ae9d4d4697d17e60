/*
 * Validates and stores the key, IV and associated data for a derivation: a null key is rejected,
 * while a missing IV and missing associated data get fixed defaults.
 */
package kdf;

import bytes.ByteArrays;

public final class KeyDerivationParameters {
    public final byte[] key;
    public final byte[] iv;
    public final byte[] associatedData;
    static String errorMessage;

    static {
        initStrings(false);
    }

    public KeyDerivationParameters(byte[] key, byte[] iv, byte[] associatedData) {
        if (key == null) {
            throw new IllegalArgumentException(errorMessage);
        }
        this.key = ByteArrays.copyOf(key);
        // An empty IV is treated like null, so iv ends up either null or non-empty.
        if (iv == null || iv.length == 0) {
            this.iv = null;
        } else {
            this.iv = ByteArrays.copyOf(iv);
        }
        if (associatedData == null) {
            this.associatedData = new byte[0];
        } else {
            this.associatedData = ByteArrays.copyOf(associatedData);
        }
    }

    public static void initStrings(boolean r) {
        if (r) initStrings(false);
        errorMessage = ChunkedMac.decryptString("");
    }
}
