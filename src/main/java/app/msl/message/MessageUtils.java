/*
 * Builds MSL message data from a store session that must be a ClientHolderImpl whose agent is a
 * DrmAgent. buildEnvelope combines key parameters derived from the session key, cipher parameters,
 * the DRM session key as Base64 text and the MAC key that decodeStoredBytes decodes from the
 * stored device id.
 */
package app.msl.message;

import com.netflix.msl.MslCryptoException;

import app.drm.cipher.ClientHolderImpl;

import java.util.Objects;

import ciphers.CipherParams;

import entityauth.MslMessageData;

import app.deviceid3.DrmAgent;

import app.msl.keys.StoreSession;

import tokens.KeyMaterial;

import codecs.Base64Codec;
import codecs.Codecs;

import keyconfig.KeyParams;

/**
 * Helpers for building MSL message data from a store session.
 */
public abstract class MessageUtils {
    /**
     * Returns null when there is no stored device id or when Base64 decoding fails. A session of
     * the wrong type still throws ClassCastException, because the casts run outside the try.
     */
    public static byte[] decodeStoredBytes(final StoreSession sess) {
        //- Decode stored bytes.
        final String encoded =
                app.deviceid2.DeviceIdStoreWriter.deviceIdOf((DrmAgent)((ClientHolderImpl)sess).agent);
        byte[] key = null;
        try {
            if (encoded != null)
                key = ((Base64Codec)Codecs.BASE64).decode(encoded);
        } catch (final Exception ign) {
            //-- Ignored.
        }
        return key;
    }

    public static MslMessageData buildEnvelope(final StoreSession sess) throws MslCryptoException {
        //- Build the message data for the session.
        final ClientHolderImpl  reader = (ClientHolderImpl)sess;

        // Key material.
        final KeyParams kp = com.netflix.nfgsdk.internal.c_2.a(reader.getSessionKey());
        Objects.toString(kp);
        final KeyMaterial km = new KeyMaterial(kp.getKeyId(), kp.getSalt());

        // Cipher parameters.
        final CipherParams cp = new CipherParams(kp.getCipherSpec());

        // Keys.
        final byte[] sessionKey = ((DrmAgent)reader.agent).getDrmSession().key;
        // The raw DRM session key is Base64-encoded to text, while the MAC key stays raw bytes and
        // may be null.
        final String keystr = ((Base64Codec)Codecs.BASE64).encode(sessionKey);
        final byte[] macKey = MessageUtils.decodeStoredBytes(sess);

        // Build the message data.
        final MslMessageData data = new MslMessageData(reader.getMessageId(), keystr, km, cp, macKey);
        return data;
    }
}
