package entityauth;

import app.msl.auth.TokenFactory;
import ciphers.CipherParams;
import tokens.KeyMaterial;

/** The device's MSL entity data: message id, DRM session key (base64), key material, cipher, MAC key. */
public final class MslMessageData implements TokenFactory {
    public final long messageId;
    public final String sessionKey;
    public final KeyMaterial keyMaterial;
    public final CipherParams cipherParams;
    public final byte[] macKey;

    public MslMessageData(long messageId, String sessionKey, KeyMaterial keyMaterial, CipherParams cipherParams, byte[] macKey) {
        this.messageId = messageId;
        this.sessionKey = sessionKey;
        this.keyMaterial = keyMaterial;
        this.cipherParams = cipherParams;
        this.macKey = macKey;
    }
}
