/*
 * Turns message envelopes and message contexts into trees of ParameterBuilder objects, each field
 * filed under a key text decoded at class load, and ends each tree with format(4). writeEntry
 * dispatches on the runtime type to writeEnvelope or writeRecordHeader and swallows every failure.
 * Both writers share writeErrorInfo for the entity authentication block. Encodable parts such as
 * credentials, tokens, header entries and payloads pass through parseBody, which encodes them with
 * the codec and reads the encoded text back into a nested builder. Seconds-based times become Date
 * objects by multiplying by 1000.
 */
package app.msl.message;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.io.MslEncoderException;

import java.nio.charset.Charset;
import java.util.Date;
import java.util.Set;

import encoding.Encodable;
import encoding.MessageCodec;
import encoding.MessageCodecImpl;
import encoding.MessageOptions;

import payloads.HeaderEntry;

import msl.message.CryptoContext;
import msl.message.MessageContext;
import messaging.MessageEnvelope;
import messaging.Serializer;

import tokens.KeyHolder;

import params.ParameterBuilder;
import params.ParameterList;
import params.ParameterSource;

import entityauth.EntityAuthData;

/**
 * MSL object builder.
 */
public final class MessageSerializer implements Serializer {
    /**
     * The codec is kept for parseBody and for encoding entity authentication data in
     * writeErrorInfo.
     */
    public MessageSerializer(final MessageCodecImpl codec) {
        //- Constructor.
        this.codec = codec;
    }

    /**
     * The encoded bytes become text in the charset named by charsetName and are parsed back, so
     * the nested builder reflects exactly what the codec produced. Charset.forName throws for an
     * unsupported name, and encoder failures propagate as MslEncoderException.
     */
    public static ParameterBuilder parseBody(final Encodable value, final MessageCodec codec) throws MslEncoderException {
        //- Parse.  Construct a parameter builder for the encoded value.
        final byte[] encoded = value.encode(codec, MessageOptions.DEFAULT);
        final Charset cs = Charset.forName(charsetName);
        final String source = new String(encoded, cs);
        final ParameterSource ps = new ParameterSource(source);
        return (new ParameterBuilder(ps));
    }

    /**
     * A null header writes nothing. Otherwise keyData always receives something: the sub-builder
     * with name, identity and auth data, or the error marker if building it throws
     * MslCryptoException or MslEncoderException. Other exceptions propagate.
     */
    public void writeErrorInfo(final ParameterBuilder pb, final EntityAuthData header) {
        //- Write entity authentication info; on failure only the error marker is written.
        if (header != null) {
            try {
                // Construct parameter builder.
                final ParameterBuilder sub = new ParameterBuilder();
                sub.add(header.info.name, MessageSerializer.keyRecipient);
                sub.add(header.getIdentity(), MessageSerializer.keyStatus);
                sub.add(header.getAuthData(codec, MessageOptions.DEFAULT), MessageSerializer.keyPayload);

                // Add to builder.
                pb.add(sub, MessageSerializer.keyData);
            } catch (final MslCryptoException|MslEncoderException e) {
                // The partly filled sub-builder is dropped, so a failure after the name was added
                // leaves none of it in pb.
                pb.add(MessageSerializer.keyError, MessageSerializer.keyData);
            }
        }
    }

    public void writeRecordHeader(final String id, final MessageContext value) {
        //- Write message record header object.
        final ParameterBuilder pb = new ParameterBuilder();
        pb.add(value.sessionId, MessageSerializer.keyNumber);
        pb.add(value.index, MessageSerializer.keyRetries);
        pb.add(Long.valueOf(value.sequenceNumber), MessageSerializer.keyCounter);
        pb.add(value.encoding, MessageSerializer.keyNonce);
        pb.add(value.userData, MessageSerializer.keyTimestamp);
        // masterTokenSerial is taken as seconds; the long literal makes the product 64-bit, so
        // 3,000,000 becomes 3,000,000,000 ms instead of overflowing int. A null value adds a null
        // date.
        final Date expirationDate =
            (value.masterTokenSerial != null) ? new Date(value.masterTokenSerial * 1000L) : null;
        pb.add(expirationDate, MessageSerializer.keyUser);
        // Only an EntityAuthData entity produces an entity block; any other type counts as absent.
        writeErrorInfo(pb, value.entity instanceof EntityAuthData ? (EntityAuthData) value.entity : null);
        pb.add(id, MessageSerializer.keyMessageId);
        pb.format(4);
    }

    /**
     * Any failure, including a null value failing at getClass, is swallowed, so a caller cannot
     * tell whether anything was written. Types other than the two handled ones produce no output.
     */
    public void writeEntry(final String path, final CryptoContext value) {
        try {
            // Write based on object type.
            if (value instanceof MessageEnvelope) {
                writeEnvelope(path, (MessageEnvelope)value);
            } else if (value instanceof MessageContext) {
                writeRecordHeader(path, (MessageContext)value);
            } else {
                value.getClass().toString();
            }
        } catch (final Throwable ign) {
            //- ignored.
        }
    }

    /**
     * The header block comes first and the message id last. Optional parts (cache key,
     * credentials, key info, token, header entries, payload) are added only when non-null, while
     * the flags and the key holder list are always written.
     */
    public void writeEnvelope(final String id, final MessageEnvelope value) throws MslEncoderException {
        //- Write message envelope object.
        final ParameterBuilder pb = new ParameterBuilder();
        writeErrorInfo(pb, value.header);

        // Cache key information.
        if (value.cacheKey != null) {
            final ParameterBuilder sub = new ParameterBuilder();
            sub.add(value.cacheKey.encryptionKey, MessageSerializer.keyStatus);
            sub.add(value.cacheKey.signatureKey, MessageSerializer.keyIdentity);
            // Times here are seconds multiplied by 1000L into milliseconds; the expiration is
            // stored as Date.toString() text while the renewal is stored as a Date.
            sub.add(new Date(value.cacheKey.expirationTime * 1000L).toString(), MessageSerializer.keyDateText);
            sub.add(value.cacheKey.identity, MessageSerializer.keyServer);
            sub.add(new Date(value.cacheKey.renewalTime * 1000L), MessageSerializer.keyCode);
            sub.add(Long.valueOf(value.cacheKey.sequenceNumber), MessageSerializer.keyDuration);
            sub.add(value.cacheKey.issuerData, MessageSerializer.context);
            sub.add(Long.valueOf(value.cacheKey.serialNumber), MessageSerializer.keyOffset);
            pb.add(sub, MessageSerializer.keyHeaderMap);
        }

        // User credentials.
        if (value.credentials != null) {
            pb.add(parseBody(value.credentials, codec), MessageSerializer.keyKeyData);
        }

        // Key info.
        if (value.keyInfo != null) {
            final ParameterBuilder sub = new ParameterBuilder();
            sub.add(Long.valueOf(value.keyInfo.serialNumber), MessageSerializer.keyExpiry);
            sub.add(new Date(value.keyInfo.renewalTime * 1000L), MessageSerializer.keyCode);
            sub.add(value.keyInfo.user, MessageSerializer.keyServer);
            sub.add(new Date(value.keyInfo.expirationTime * 1000L), MessageSerializer.keyDateText);
            sub.add(Long.valueOf(value.keyInfo.primarySerial), MessageSerializer.keyEndTime);
            pb.add(sub, MessageSerializer.keyChain);
        }

        // Flags.
        pb.add(value.primary, MessageSerializer.keyMode);
        // True when a cache key is present or the entity authentication scheme encrypts. The
        // header is read only when cacheKey is null, and a null header then throws
        // NullPointerException, unlike in writeErrorInfo, which accepts null.
        pb.add((value.cacheKey != null || value.header.info.encrypts), MessageSerializer.keyOptions);
        pb.add(value.revoked, MessageSerializer.keyRevoked);
        pb.add(Long.valueOf(value.counter), MessageSerializer.keyCounter);
        pb.add(value.state, MessageSerializer.keyState);

        // Token.
        if (value.token != null) {
            pb.add(parseBody(value.token, codec), MessageSerializer.keyToken);
        }

        // Header entries.
        if (value.headers != null) {
            final ParameterList pl = new ParameterList();
            // The raw headers set is cast to Set<HeaderEntry>; each entry is encoded and parsed on
            // its own, in the set's iteration order.
            for (final HeaderEntry hdr: (Set<HeaderEntry>) value.headers) {
                final ParameterBuilder d = parseBody(hdr, codec);
                pl.items.add(d);
            }
            pb.add(pl, MessageSerializer.keyList);
        }

        // Message payload.
        if (value.payload != null) {
            pb.add(parseBody(value.payload, codec), MessageSerializer.keyEntity);
        }

        // Key holders.
        final Set<KeyHolder> holders = value.keyHolders;
        final ParameterList pl = new ParameterList();
        for (final KeyHolder holder: holders) {
            final ParameterBuilder sub = new ParameterBuilder();
            sub.add(holder.verified, MessageSerializer.keyLabel);
            // keySequence says whether data exists and keySession whether it exists but is empty.
            // Null data gives false and false, an empty array true and true, and non-empty data
            // true and false, plus the text under keyRaw.
            sub.add(holder.data != null, MessageSerializer.keySequence);
            sub.add(holder.encrypted, MessageSerializer.keyFlag);
            sub.add((holder.primarySerial == -1L && holder.secondarySerial == -1L), MessageSerializer.keyVersion);
            sub.add((holder.data != null && holder.data.length == 0), MessageSerializer.keySession);
            sub.add(Long.valueOf(holder.primarySerial), MessageSerializer.keyEndTime);
            sub.add(holder.name, MessageSerializer.keyMessage);
            if (holder.data != null && holder.data.length > 0) {
                // The data bytes are decoded with the same charset that parseBody uses.
                final Charset charset = Charset.forName(MessageSerializer.charsetName);
                final String data = new String(holder.data, charset);
                sub.add(data, MessageSerializer.keyRaw);
            }
            pl.items.add(sub);
        }
        pb.add(pl, MessageSerializer.keyTags);

        // Message id.
        pb.add(id, MessageSerializer.keyMessageId);
        pb.format(4);
    }

    static String charsetName;
    static String context;
    static String keyChain;
    static String keyCode;
    static String keyCounter;
    static String keyData;
    static String keyDateText;
    static String keyDuration;
    static String keyEndTime;
    static String keyEntity;
    static String keyError;
    static String keyExpiry;
    static String keyFlag;
    static String keyHeaderMap;
    static String keyIdentity;
    static String keyKeyData;
    static String keyLabel;
    static String keyList;
    static String keyMessage;
    static String keyMessageId;
    static String keyMode;
    static String keyNonce;
    static String keyNumber;
    static String keyOffset;
    static String keyOptions;
    static String keyPayload;
    static String keyRaw;
    static String keyRecipient;
    static String keyRetries;
    static String keyRevoked;
    static String keySequence;
    static String keyServer;
    static String keySession;
    static String keyState;
    static String keyStatus;
    static String keyTags;
    static String keyTimestamp;
    static String keyToken;
    static String keyUser;
    static String keyVersion;

    final public MessageCodec codec;

    static {
        // Class load fills the key texts through HeaderBuilder.decodeString. Some, such as
        // keyCode, keyServer, keyDateText, keyEndTime, keyStatus and keyCounter, are reused under
        // different parent objects.
        MessageSerializer.initStrings(false);
    }

    public static void initStrings(final boolean flag) {
        if (flag) {
            MessageSerializer.initStrings(false);
        }
        MessageSerializer.keyVersion = HeaderBuilder.decodeString("");
        MessageSerializer.keyRecipient = HeaderBuilder.decodeString("");
        MessageSerializer.keyTimestamp = HeaderBuilder.decodeString("");
        MessageSerializer.keyList = HeaderBuilder.decodeString("");
        MessageSerializer.keyRetries = HeaderBuilder.decodeString("");
        MessageSerializer.keyCode = HeaderBuilder.decodeString("");
        MessageSerializer.keyChain = HeaderBuilder.decodeString("");
        MessageSerializer.keyCounter = HeaderBuilder.decodeString("");
        MessageSerializer.keyNonce = HeaderBuilder.decodeString("");
        MessageSerializer.keyKeyData = HeaderBuilder.decodeString("");
        MessageSerializer.keyLabel = HeaderBuilder.decodeString("");
        MessageSerializer.context = HeaderBuilder.decodeString("");
        MessageSerializer.keySequence = HeaderBuilder.decodeString("");
        MessageSerializer.keyMessage = HeaderBuilder.decodeString("");
        MessageSerializer.keyUser = HeaderBuilder.decodeString("");
        MessageSerializer.keyState = HeaderBuilder.decodeString("");
        MessageSerializer.keyRevoked = HeaderBuilder.decodeString("");
        MessageSerializer.keySession = HeaderBuilder.decodeString("");
        MessageSerializer.keyTags = HeaderBuilder.decodeString("");
        MessageSerializer.keyRaw = HeaderBuilder.decodeString("");
        MessageSerializer.keyError = HeaderBuilder.decodeString("");
        MessageSerializer.keyServer = HeaderBuilder.decodeString("");
        MessageSerializer.keyStatus = HeaderBuilder.decodeString("");
        MessageSerializer.keyMode = HeaderBuilder.decodeString("");
        MessageSerializer.keyNumber = HeaderBuilder.decodeString("");
        MessageSerializer.keyDateText = HeaderBuilder.decodeString("");
        MessageSerializer.keyPayload = HeaderBuilder.decodeString("");
        MessageSerializer.keyIdentity = HeaderBuilder.decodeString("");
        MessageSerializer.keyFlag = HeaderBuilder.decodeString("");
        MessageSerializer.keyData = HeaderBuilder.decodeString("");
        MessageSerializer.keyMessageId = HeaderBuilder.decodeString("");
        MessageSerializer.keyToken = HeaderBuilder.decodeString("");
        MessageSerializer.keyDuration = HeaderBuilder.decodeString("");
        MessageSerializer.keyEndTime = HeaderBuilder.decodeString("");
        MessageSerializer.charsetName = HeaderBuilder.decodeString("");
        MessageSerializer.keyEntity = HeaderBuilder.decodeString("");
        MessageSerializer.keyExpiry = HeaderBuilder.decodeString("");
        MessageSerializer.keyOffset = HeaderBuilder.decodeString("");
        MessageSerializer.keyHeaderMap = HeaderBuilder.decodeString("");
        MessageSerializer.keyOptions = HeaderBuilder.decodeString("");
    }
}
