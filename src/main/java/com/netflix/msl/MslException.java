/*
 * Checked exception for MSL failures that can carry key data, a message id, user data, header data
 * and token data. Each getter returns its own field, or else asks the cause when the cause is also
 * an MslException, so a value set anywhere down the cause chain is visible from the top. Each
 * setter fills its field only when no value is found yet, so the first value set wins. User data
 * and header data exclude each other, as do token data and key data.
 */
package com.netflix.msl;

import app.drm.crypto.BaseCode;

import userdata.UserData;

import keys.CacheKey;
import keys.PrivateKeyInfo;

import app.msl.credentials.UserCredential;

public class MslException extends Exception {
    public UserCredential keyData = null;
    public Long messageId = null;
    public UserData userData = null;
    public CacheKey headerData = null;
    public PrivateKeyInfo tokenData = null;

    static String separatorText;
    static String prefixText;
    static String suffixText;

    static {
        initStrings(false);
    }

    public MslException(BaseCode e) {
        super(e.getMessage());
    }

    public MslException(BaseCode e, String message) {
        // The message is the code's message, then separatorText, then the detail text.
        super(e.getMessage() + separatorText + message + "");
    }

    public static void initStrings(boolean initStrings) {
        if (initStrings) {
            initStrings(false);
        }
        suffixText = MslMessageException.decodeString("");
        prefixText = MslMessageException.decodeString("");
        separatorText = MslMessageException.decodeString("");
    }

    public MslException(BaseCode e, Throwable cause) {
        super(e.getMessage(), cause);
    }

    public MslException(BaseCode e, String message, Exception cause) {
        super(e.getMessage() + separatorText + message + "", cause);
    }

    public void setUserData(UserData userData) {
        // User data is stored only when neither user data nor header data is already found on this
        // exception or any MslException cause.
        if (getHeaderData() == null && getUserData() == null) {
            this.userData = userData;
        }
    }

    public final CacheKey getHeaderData() {
        // Recurses down the cause chain until a field is set or the cause is not an MslException;
        // the instanceof test also returns null when there is no cause.
        if (this.headerData != null) {
            return this.headerData;
        }
        Throwable cause = getCause();
        if (cause == null || !(cause instanceof MslException)) {
            return null;
        }
        return ((MslException) cause).getHeaderData();
    }

    public final Long getMessageId() {
        if (this.messageId != null) {
            return this.messageId;
        }
        Throwable cause = getCause();
        if (cause == null || !(cause instanceof MslException)) {
            return null;
        }
        return ((MslException) cause).getMessageId();
    }

    public MslException setHeaderData(CacheKey headerData) {
        // Header data is skipped when user data or header data already exists anywhere in the
        // chain, so the two are never both set by these setters.
        if (getHeaderData() == null && getUserData() == null) {
            this.headerData = headerData;
        }
        return this;
    }

    public final PrivateKeyInfo getTokenData() {
        if (this.tokenData != null) {
            return this.tokenData;
        }
        Throwable cause = getCause();
        if (cause == null || !(cause instanceof MslException)) {
            return null;
        }
        return ((MslException) cause).getTokenData();
    }

    public MslException setMessageId(long messageId) {
        // Accepts 0 through 2^53 (9007199254740992) inclusive; for example -1 throws, while 5 is
        // stored if the chain has no message id yet.
        if (messageId < 0 || messageId > 9007199254740992L) {
            throw new IllegalArgumentException(prefixText + messageId + suffixText);
        } else if (getMessageId() != null) {
            return this;
        } else {
            this.messageId = Long.valueOf(messageId);
            return this;
        }
    }

    public final UserData getUserData() {
        if (this.userData != null) {
            return this.userData;
        }
        Throwable throwable = getCause();
        if (throwable == null || !(throwable instanceof MslException)) {
            return null;
        }
        return ((MslException) throwable).getUserData();
    }

    public MslException setKeyData(UserCredential keyData) {
        // Key data and token data exclude each other: a value is stored only when neither is set
        // anywhere in the chain.
        if (getTokenData() == null && getKeyData() == null) {
            this.keyData = keyData;
        }
        return this;
    }

    public MslException setTokenData(PrivateKeyInfo tokenData) {
        if (getTokenData() == null && getKeyData() == null) {
            this.tokenData = tokenData;
        }
        return this;
    }

    public final UserCredential getKeyData() {
        if (this.keyData != null) {
            return this.keyData;
        }
        Throwable cause = getCause();
        if (cause == null || !(cause instanceof MslException)) {
            return null;
        }
        return ((MslException) cause).getKeyData();
    }
}
