/*
 * Decodes and verifies a signed, encrypted message header for an entity, and re-encodes it into a
 * signed envelope. The constructor looks up the entity's authentication scheme in the MslContext,
 * verifies the signature over the raw bytes, decrypts them, and then parses the sequence number,
 * optional master token serial, key-exchange category, index, session id and user data.
 * buildEnvelope runs the reverse path with the same scheme: it encodes the parsed message,
 * encrypts it, signs it and wraps the result, and getEncrypted encodes that envelope. Both outputs
 * are memoized per MessageOptions in instance maps, and the field names and error texts come from
 * static strings set by initStrings.
 */
package msl.message;

import app.drm.crypto.BaseCode;
import app.drm.crypto.Category;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslMessageException;
import com.netflix.msl.io.MslEncoderException;
import crypto.CacheEntry;
import entityauth.EntityData;
import entityauth.EntityIdentity;
import entityauth.EntityScheme;
import codec.MessageCodec;
import codec.MessageOptions;
import codec.ParsedMessage;
import core.ByteUtil;
import core.MslContext;

import java.util.HashMap;

public final class MessageContext extends CryptoContext {
    /**
     * These are field keys and error texts shared by every instance; the static initializer fills
     * them before any instance is constructed, so parsing and building read the loaded values.
     */
    static String authFailMessage;
    static String cryptoFailMessage;
    static String headerName;
    static String keyDataName;
    static String keyExchangeName;
    static String masterTokenSerialName;
    static String mslNameTag;
    static String noEntityMessage;
    static String prefixText;
    static String sequenceName;
    static String sequenceNumberName;
    static String signFailMessage;
    static String signatureName;
    static String tokenName;
    /**
     * Holds the envelopes built by buildEnvelope, keyed by the MessageOptions used; only
     * successful builds are stored, so a failed build is attempted again on the next call.
     */
    public final HashMap<MessageOptions, ParsedMessage> headerCache = new HashMap<>();
    public final MslContext context;
    public final EntityData entity;
    public final Category encoding;
    /**
     * Holds the encoded envelope bytes from getEncrypted, keyed the same way as headerCache.
     */
    public final HashMap<MessageOptions, byte[]> encryptedCache = new HashMap<>();
    /**
     * Holds the value of the optional index field, or -1 when the field is absent; present values
     * below zero are rejected, so -1 only ever means absent.
     */
    public final int index;
    /**
     * Null when the parsed message has no master token serial field.
     */
    public final Long masterTokenSerial;
    public final ParsedMessage parsedMessage;
    public final long sequenceNumber;
    /**
     * sessionId and userData are null when their fields are absent from the parsed message.
     */
    public final String sessionId;
    public final String userData;

    static {
        initStrings(false);
    }

    // Loads the key names and error message texts.
    public static void initStrings(boolean reload) {
        if (reload) {
            initStrings(false);
        }
        noEntityMessage = UrlKey.of("");
        keyDataName = UrlKey.of("");
        sequenceName = UrlKey.of("");
        mslNameTag = UrlKey.of("");
        signatureName = UrlKey.of("");
        signFailMessage = UrlKey.of("");
        tokenName = UrlKey.of("");
        headerName = UrlKey.of("");
        keyExchangeName = UrlKey.of("");
        prefixText = UrlKey.of("");
        cryptoFailMessage = UrlKey.of("");
        masterTokenSerialName = UrlKey.of("");
        authFailMessage = UrlKey.of("");
        sequenceNumberName = UrlKey.of("");
    }

    @Override
    public final byte[] getEncrypted(MessageCodec messageCodec, MessageOptions messageOptions) throws MslEncoderException {
        // A hit returns the stored array itself, so every caller using equal options shares the
        // same byte array.
        if (this.encryptedCache.containsKey(messageOptions)) {
            return this.encryptedCache.get(messageOptions);
        }
        // On a miss, the envelope comes from buildEnvelope, which keeps its own cache, and is then
        // encoded with the same options.
        byte[] encoded = messageCodec.encode(buildEnvelope(messageCodec, messageOptions), messageOptions);
        this.encryptedCache.put(messageOptions, encoded);
        return encoded;
    }

    @Override
    public final ParsedMessage buildEnvelope(MessageCodec messageCodec, MessageOptions messageOptions) throws MslEncoderException {
        if (this.headerCache.containsKey(messageOptions)) {
            return this.headerCache.get(messageOptions);
        }
        EntityIdentity identity = this.entity.identity;
        EntityScheme entityScheme = this.context.getEntityScheme(identity);
        // An identity with no registered scheme cannot be encrypted or signed for, so encoding
        // fails at this point.
        if (entityScheme == null) {
            throw new MslEncoderException(noEntityMessage);
        }
        CacheEntry entry = null;
        // Both crypto and entity-authentication failures while creating the scheme's crypto entry
        // surface as encoder errors carrying the authentication-failure text.
        try {
            try {
                entry = entityScheme.create(this.context, this.entity);
            } catch (MslCryptoException e) {
                throw new MslEncoderException(authFailMessage, e);
            }
        } catch (MslEntityAuthException e) {
            throw new MslEncoderException(authFailMessage, e);
        }
        // The order matters: the parsed message is encoded, the ciphertext is made from those
        // bytes, and the signature covers the ciphertext. This mirrors the constructor, which
        // verifies the signature over the raw data before it decrypts.
        byte[] encoded = messageCodec.encode(this.parsedMessage, messageOptions);
        byte[] encrypted;
        try {
            encrypted = entry.encrypt(encoded, messageCodec, messageOptions);
        } catch (MslCryptoException e) {
            throw new MslEncoderException(cryptoFailMessage, e);
        }
        try {
            // The context itself is passed to sign, together with the codec and options.
            byte[] signature = entry.sign(encrypted, messageCodec, messageOptions, this);
            ParsedMessage envelope = messageCodec.createParsedMessage();
            envelope.put(this.entity, headerName);
            envelope.put(encrypted, keyDataName);
            envelope.put(signature, signatureName);
            // The envelope is cached only after signing succeeds.
            this.headerCache.put(messageOptions, envelope);
            return envelope;
        } catch (MslCryptoException e2) {
            throw new MslEncoderException(signFailMessage, e2);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality covers entity, master token serial, sequence number, encoding (compared by
        // reference), index, session id and user data, with two nulls counting as equal. The
        // context, parsed message and caches are ignored, so instances that agree on these fields
        // are equal even when their caches differ.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageContext)) {
            return false;
        }
        MessageContext messageContext = (MessageContext) obj;
        return this.entity.equals(messageContext.entity) && ((this.masterTokenSerial != null && this.masterTokenSerial.equals(messageContext.masterTokenSerial)) || (this.masterTokenSerial == null && messageContext.masterTokenSerial == null)) && this.sequenceNumber == messageContext.sequenceNumber && this.encoding == messageContext.encoding && this.index == messageContext.index && ((this.sessionId == messageContext.sessionId || (this.sessionId != null && this.sessionId.equals(messageContext.sessionId))) && (this.userData == messageContext.userData || (this.userData != null && this.userData.equals(messageContext.userData))));
    }

    public final EntityData getEntity() {
        return this.entity;
    }

    public final Category getEncoding() {
        return this.encoding;
    }

    public final int getIndex() {
        return this.index;
    }

    public final long getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final int hashCode() {
        // XORs the hashes of the same fields that equals compares, using 0 for a null serial,
        // session id or user data, which keeps hashCode consistent with equals.
        int hash = ((this.entity.hashCode() ^ (this.masterTokenSerial != null ? this.masterTokenSerial.hashCode() : 0)) ^ Long.valueOf(this.sequenceNumber).hashCode()) ^ this.encoding.hashCode();
        Integer indexValue = Integer.valueOf(this.index);
        return (this.userData != null ? this.userData.hashCode() : 0) ^ ((this.sessionId != null ? this.sessionId.hashCode() : 0) ^ (hash ^ indexValue.hashCode()));
    }

    /**
     * Throws before any field is parsed when the entity is null, its scheme is unknown, or the
     * signature over data fails to verify; data is decrypted only after verification passes.
     */
    public MessageContext(MslContext context, byte[] data, EntityData entity, byte[] signature) throws MslCryptoException, MslEncodingException, MslEntityAuthException, MslMessageException {
        super();
        String prefix = prefixText;
        this.context = context;
        MessageCodec codec = context.getCodec();
        byte[] plaintext;
        try {
            this.entity = entity;
            if (entity == null) {
                Object marker = MslMessageException.qee;
                throw new MslMessageException(BaseCode.MISSING_ENTITY_DATA);
            }
            EntityIdentity identity = entity.getIdentity();
            EntityScheme entityScheme = context.getEntityScheme(identity);
            if (entityScheme == null) {
                throw new MslEntityAuthException(BaseCode.ENTITY_SCHEME_NOT_FOUND, identity.getName());
            }
            CacheEntry entry = entityScheme.create(context, entity);
            if (!entry.verify(data, signature, codec)) {
                throw new MslCryptoException(BaseCode.VERIFICATION_FAILED).b(entity);
            }
            plaintext = entry.decrypt(data, codec);
        } catch (MslCryptoException e) {
            e.b(entity);
            throw e;
        } catch (MslEntityAuthException e) {
            e.b(entity);
            throw e;
        }
        try {
            this.parsedMessage = codec.parseObject(plaintext);
            // The sequence number is required and must lie between 0 and 9007199254740992
            // inclusive; a value of -1 or 9007199254740993 throws MESSAGE_ID_OUT_OF_RANGE, with
            // the parsed message appended to the prefix text.
            this.sequenceNumber = this.parsedMessage.getLong(sequenceNumberName);
            if (this.sequenceNumber < 0L || this.sequenceNumber > 9007199254740992L) {
                Object marker = MslMessageException.qee;
                String details = new StringBuilder(prefix).append(this.parsedMessage).toString();
                throw new MslMessageException(BaseCode.MESSAGE_ID_OUT_OF_RANGE, details).b(entity);
            }
        } catch (MslEncoderException e) {
            String details = prefixText.concat(ByteUtil.toText(plaintext));
            throw new MslEncodingException(BaseCode.ENCODING_ERROR, details, e).b(entity);
        }
        try {
            this.masterTokenSerial = this.parsedMessage.has(masterTokenSerialName) ? Long.valueOf(this.parsedMessage.getLong(masterTokenSerialName)) : null;
            Category fallback = Category.DEFAULT;
            Category category;
            // An unrecognized key-exchange code makes fromCode throw IllegalArgumentException, and
            // the category then falls back to Category.DEFAULT instead of failing the message.
            try {
                category = Category.fromCode(this.parsedMessage.getInt(keyExchangeName));
            } catch (IllegalArgumentException e) {
                category = Category.DEFAULT;
            }
            this.encoding = category;
            if (this.parsedMessage.has(sequenceName)) {
                this.index = this.parsedMessage.getInt(sequenceName);
                // A present but negative index, such as -2, is rejected with NEGATIVE_INDEX, and
                // the error carries both the entity and the sequence number.
                if (this.index < 0) {
                    Object marker = MslMessageException.qee;
                    String details = new StringBuilder(prefix).append(this.parsedMessage).toString();
                    throw new MslMessageException(BaseCode.NEGATIVE_INDEX, details).b(entity).b(this.sequenceNumber);
                }
            } else {
                this.index = -1;
            }
            this.sessionId = this.parsedMessage.optString(tokenName, null);
            this.userData = this.parsedMessage.optString(mslNameTag, null);
        } catch (MslEncoderException e) {
            String details = new StringBuilder(prefixText).append(this.parsedMessage).toString();
            throw new MslEncodingException(BaseCode.ENCODING_ERROR, details, e).b(entity).b(this.sequenceNumber);
        }
    }
}
