/*
 * Collects the settings of one message header through chainable setters that each store a value
 * and return the same builder, then passes every stored value to the MessageHeader constructor in
 * build. The short alias methods forward to the set* methods, except integrityProtected, which
 * writes flagB itself. Boxed flags left null are turned into defaults by MessageHeader, not here.
 * The static decodeString produces the key texts used by toString and, at class load, by
 * MessageHeader and MessageSerializer.
 */
package app.msl.message;

import androidx.annotation.NonNull;

import mslclient.MslIdentity;

import app.deviceid2.ResultCallback;

import java.util.Arrays;

import messaging.Serializer;

import app.msl.credentials.UserCredential;

import sectionmap.IntFieldFormatter;

/**
 * MessageHeader builder.
 */
public class HeaderBuilder {
    /**
     * Filled on the first decodeString call and then shared by all later calls from any class; its
     * Short.MAX_VALUE entries limit decodable strings to 32767 characters.
     */
    public static char[] decodeTable;

    /**
     * XORs each character with the table entry at the same index, so the output has the input's
     * length and the same character decodes differently at different positions; an input longer
     * than the table throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeString(final String s) {
        //- Decode a string by XOR with a generated table.
        if (HeaderBuilder.decodeTable == null) {
            HeaderBuilder.decodeTable = new char[Short.MAX_VALUE];
            int current = 3;
            for (int i = 0; i < Short.MAX_VALUE; ++i) {
                current += current ^ i;
                current += 117;
                // The modulo keeps every entry between 0 and 62 and stops the running value from
                // growing toward overflow.
                current %= 63;
                HeaderBuilder.decodeTable[i] = (char)current;
            }
        }

        // Decode
        final char[] encoded = s.toCharArray();
        final char[] decoded = new char[s.length()];
        for (int i = 0; i < s.length(); ++i) {
            // The new array starts as zeros, so += acts as plain assignment.
            decoded[i] += (char)(encoded[i] ^ HeaderBuilder.decodeTable[i]);
        }
        return new String(decoded);
    }

    /**
     * Becomes the header's limit, which writeTo reads only when setRetained(true) was called and
     * then rejects below 1024; timeoutMillis and setTimeout write the same field.
     */
    public HeaderBuilder setPriority(final int value) {
        //- Sets the chunk size used when writing the payload.
        this.priority = value;
        return this;
    }

    /**
     * MessageHeader.getKeyHolders casts this value to MslClientBase, so another type fails there
     * with ClassCastException.
     */
    public HeaderBuilder setIdentity(final MslIdentity value) {
        //- Sets the identity.
        this.identityValue = value;
        return this;
    }

    /**
     * Becomes the header's nodeInfo; feedStream casts any non-null value to DeviceIdStoreWriter.
     */
    public HeaderBuilder setNodeInfo(final ResultCallback value) {
        //- Sets the callback that receives response data.  Nullable.
        this.compressedValue = value;
        return this;
    }

    public HeaderBuilder setActive(final Boolean value) {
        //- Sets the encryption flag (defaults to true).
        this.flagA = value;
        return this;
    }

    public HeaderBuilder setName(final String value) {
        //- Set the name.
        // Nullable.
        this.nameValue = value;
        return this;
    }

    public HeaderBuilder setSource(final Serializer value) {
        //- Sets the serializer.
        this.sourceValue = value;
        return this;
    }

    public HeaderBuilder setCredentials(final UserCredential value) {
        //- Set the credentials. Nullable.
        this.credentialsValue = value;
        return this;
    }

    /**
     * The reference is kept as given, here and in MessageHeader, so changing the array after this
     * call changes what writeTo sends.
     */
    public HeaderBuilder setPayload(final byte[] value) {
        //- Set the payload bytes. Nullable.
        this.payloadValue = value;
        return this;
    }

    // The names the MSL client chains (MslClientBase.buildRequest, MslRequestSender).
    public HeaderBuilder credential(final UserCredential value) { return setCredentials(value); }

    public HeaderBuilder client(final MslIdentity value) { return setIdentity(value); }

    public HeaderBuilder payload(final byte[] value) { return setPayload(value); }

    public HeaderBuilder target(final String value) { return setName(value); }

    public HeaderBuilder renewable(final Boolean value) { return setLocked(value); }

    public HeaderBuilder serializer(final Serializer value) { return setSource(value); }

    public HeaderBuilder userAuthenticated(final boolean value) { return setCompressed(value); }

    public HeaderBuilder handshake(final Boolean value) { return setTrusted(value); }

    public HeaderBuilder encrypted(final Boolean value) { return setActive(value); }

    /**
     * The only setter for flagB, which becomes the header's signed flag and defaults to true when
     * null.
     */
    public HeaderBuilder integrityProtected(final Boolean value) { this.flagB = value; return this; }

    public HeaderBuilder dataStore(final ResultCallback value) { return setNodeInfo(value); }

    public HeaderBuilder retryAllowed(final Boolean value) { return setRetained(value); }

    public HeaderBuilder timeoutMillis(final int value) { return setPriority(value); }

    public HeaderBuilder setTimeout(final int value) { return setPriority(value); }

    /**
     * Values go to the constructor by position, so field names differ from the header's:
     * lockedValue becomes active, requiredValue strict, visibleValue revoked, trustedValue marked,
     * compressedValue nodeInfo, retainedValue hasLimit and priority limit. Every call makes a new
     * header from the current fields, so one builder can produce several headers.
     */
    public MessageHeader build() {
        //- Construct a new message header instance.
        return new MessageHeader(this.flagA, this.flagB, this.flagC, this.nameValue, this.sourceValue, this.credentialsValue, this.payloadValue, this.labelValue, this.identityValue, this.lockedValue, this.requiredValue, this.visibleValue, this.trustedValue, this.compressedValue, this.retainedValue, this.priority);
    }

    public HeaderBuilder setLocked(final Boolean value) {
        //- Sets whether key holders are pruned.
        this.requiredValue = value;
        return this;
    }

    public HeaderBuilder setRequired(final Boolean value) {
        //- Sets the compressed flag.
        this.flagC = value;
        return this;
    }

    public HeaderBuilder setVisible(final Boolean value) {
        //- Sets the active flag.
        this.lockedValue = value;
        return this;
    }

    /**
     * trustedValue is a primitive boolean, so a null argument throws NullPointerException on
     * unboxing; the same holds when called through handshake.
     */
    public HeaderBuilder setTrusted(final Boolean value) {
        //- Sets the marked flag.
        this.trustedValue = value;
        return this;
    }

    public HeaderBuilder setCompressed(final Boolean value) {
        //- Sets the revoked flag.
        this.visibleValue = value;
        return this;
    }

    /**
     * retainedValue is also primitive, so null throws NullPointerException; true makes writeTo
     * send the payload in chunks of the priority size, and retryAllowed reaches this too.
     */
    public HeaderBuilder setRetained(final Boolean value) {
        //- Sets whether the payload is written in chunks.
        this.retainedValue = value;
        return this;
    }

    @Override
    @NonNull
    public String toString() {
        //- Convert to string.
        final StringBuilder sb = new StringBuilder(HeaderBuilder.keyAuthor).append(this.flagA);
        sb.append(HeaderBuilder.keyMark).append(this.flagB);
        sb.append(HeaderBuilder.keyAlias).append(this.flagC);
        sb.append(HeaderBuilder.keyLevel).append(this.nameValue);
        sb.append(HeaderBuilder.keyCipher).append(this.sourceValue);
        sb.append(HeaderBuilder.keyDigest).append(this.credentialsValue);
        sb.append(HeaderBuilder.keyKind).append(Arrays.toString(this.payloadValue));
        sb.append(HeaderBuilder.keyPath).append(this.labelValue);
        sb.append(HeaderBuilder.keyGroup).append(this.identityValue);
        sb.append(HeaderBuilder.keyBlob).append(this.lockedValue);
        sb.append(HeaderBuilder.keySalt).append(this.requiredValue);
        sb.append(HeaderBuilder.keyHash).append(this.visibleValue);
        sb.append(HeaderBuilder.keyNote).append(this.compressedValue);
        sb.append(HeaderBuilder.keyRole).append(this.retainedValue);
        sb.append(HeaderBuilder.keyScope);
        return IntFieldFormatter.format(sb, this.priority, '}');
    }

    private Boolean flagA;
    private Boolean flagB;
    private Boolean flagC;
    private String nameValue;
    private Serializer sourceValue;
    private UserCredential credentialsValue;
    private byte[] payloadValue;
    private String labelValue;
    private ResultCallback compressedValue;
    private MslIdentity identityValue;
    private Boolean lockedValue;
    private Boolean requiredValue;
    private Boolean visibleValue;
    private boolean retainedValue;
    private boolean trustedValue;
    private int priority;

    static String keyAuthor;
    static String keyKind;
    static String keyScope;
    static String keyMark;
    static String keyDigest;
    static String keyLevel;
    static String keyGroup;
    static String keyPath;
    static String keyNote;
    static String keyAlias;
    static String keyBlob;
    static String keySalt;
    static String keyRole;
    static String keyCipher;
    static String keyHash;

    static {
        // Runs at class load, so the key texts exist before any toString call.
        HeaderBuilder.initStrings(false);
    }

    public static void initStrings(final boolean flag) {
        // With true the assignments run twice; decodeString returns the same text each time, so
        // the result equals a single run.
        if (flag) {
            HeaderBuilder.initStrings(false);
        }
        HeaderBuilder.keyAuthor = HeaderBuilder.decodeString("");
        HeaderBuilder.keyKind = HeaderBuilder.decodeString("");
        HeaderBuilder.keyScope = HeaderBuilder.decodeString("");
        HeaderBuilder.keyMark = HeaderBuilder.decodeString("");
        HeaderBuilder.keyDigest = HeaderBuilder.decodeString("");
        HeaderBuilder.keyLevel = HeaderBuilder.decodeString("");
        HeaderBuilder.keyGroup = HeaderBuilder.decodeString("");
        HeaderBuilder.keyPath = HeaderBuilder.decodeString("");
        HeaderBuilder.keyNote = HeaderBuilder.decodeString("");
        HeaderBuilder.keyAlias = HeaderBuilder.decodeString("");
        HeaderBuilder.keyBlob = HeaderBuilder.decodeString("");
        HeaderBuilder.keySalt = HeaderBuilder.decodeString("");
        HeaderBuilder.keyRole = HeaderBuilder.decodeString("");
        HeaderBuilder.keyCipher = HeaderBuilder.decodeString("");
        HeaderBuilder.keyHash = HeaderBuilder.decodeString("");
    }
}
