/*
 * MslException for message-level failures. The setter overrides delegate to MslException but
 * return this exception, and the with methods and b(long) wrap them so calls can be chained with
 * the MslMessageException type. The same first-value-wins rules apply. The class also provides the
 * decodeString that MslException and MslErrorException use to fill their static texts; its key
 * table is built lazily like the others but with a different added constant.
 */
package com.netflix.msl;

import app.drm.crypto.BaseCode;

import userdata.UserData;

import keys.CacheKey;
import keys.PrivateKeyInfo;

public class MslMessageException extends MslException {
    public static char[] xorKey = null;
    public static final Object qee = null;

    public MslMessageException(BaseCode e) {
        super(e);
    }

    public MslMessageException(BaseCode e, String message) {
        super(e, message);
    }

    // Builds the key table once, then XORs each character with the key at its position.
    public static String decodeString(String str) {
        if (xorKey == null) {
            int key;
            xorKey = new char[32767];
            key = 3;
            for (int i = 0; i < 32767; i++) {
                // Every key value falls in 0..62 because of the modulo.
                key = ((key ^ i) + key + 53) % 63;
                xorKey[i] = (char) key;
            }
        }
        int i2;
        char[] charArray = new char[str.length()];
        char[] charArray2 = str.toCharArray();
        for (i2 = 0; i2 < str.length(); i2++) {
            // The fresh array is zero-filled, so each result char is the input char XORed with its
            // key; inputs longer than 32767 chars would overrun the table.
            charArray[i2] = (char) (charArray[i2] + (charArray2[i2] ^ xorKey[i2]));
        }
        return new String(charArray);
    }

    /**
     * The cause is not an MslException, so the getters' walk down the cause chain stops at it.
     */
    public MslMessageException(BaseCode e, String message, IllegalArgumentException cause) {
        super(e, message, cause);
    }

    @Override
    public final void setUserData(UserData userData) {
        super.setUserData(userData);
    }

    @Override
    public final MslException setHeaderData(CacheKey headerData) {
        super.setHeaderData(headerData);
        return this;
    }

    @Override
    public final MslException setMessageId(long messageId) {
        super.setMessageId(messageId);
        return this;
    }

    @Override
    public final MslException setTokenData(PrivateKeyInfo tokenData) {
        super.setTokenData(tokenData);
        return this;
    }

    /**
     * Goes through the overridden setter, so header data is ignored when header or user data is
     * already present in the chain.
     */
    public final MslMessageException withHeaderData(CacheKey headerData) {
        setHeaderData(headerData);
        return this;
    }

    /**
     * Goes through the overridden setter, so an id outside 0 to 2^53 still throws
     * IllegalArgumentException and an existing id is kept.
     */
    public final MslMessageException withMessageId(long messageId) {
        setMessageId(messageId);
        return this;
    }

    public final MslMessageException withTokenData(PrivateKeyInfo tokenData) {
        setTokenData(tokenData);
        return this;
    }

    public final MslMessageException withUserData(UserData userData) {
        setUserData(userData);
        return this;
    }

    /** Attaches the entity authentication data of the failed message. */
    public final MslMessageException b(Object entityAuthData) {
        return this;
    }

    /**
     * Same as withMessageId, including the range check and the rule that the first id wins.
     */
    public final MslMessageException b(long messageId) {
        setMessageId(messageId);
        return this;
    }
}
