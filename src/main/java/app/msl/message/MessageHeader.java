/*
 * Holds the settings of one message in final public fields set once by the constructor, which
 * HeaderBuilder.build calls, and serves them through the Header interface. Null flags get defaults
 * at construction: encrypted and signed become true; compressed, active, strict, revoked and
 * marked become false. Beyond the getters, pruneSet deletes named key holders from a key set when
 * strict is on, feedStream hands request headers to the stored callback, and writeTo streams the
 * payload, in chunks if hasLimit is set, closing the destination on success and on failure.
 */
package app.msl.message;

import app.msl.client.MslClientBase;
import mslclient.MslIdentity;

import app.deviceid2.DeviceIdStoreWriter;
import app.deviceid2.NetworkRequest2;
import app.deviceid2.ResultCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import encoding.Request;

import messaging.Header;
import msl.message.KeyData;
import messaging.KeySet;
import messaging.Selector;
import messaging.Serializer;

import tokens.KeyHolder;
import tokens.NodeInfo;

import app.msl.credentials.UserCredential;

import app.drm.crypto.WrappedKeyData;

import app.drm.codec.StringChecks;

import format.BooleanFieldFormatter;

/**
 * Message header implementation.
 */
public final class MessageHeader implements Header {
    /**
     * Only the boxed flags get defaults; sourceUserData is unboxed as is, so a null there throws
     * NullPointerException.
     */
    public MessageHeader(final Boolean encrypt, final Boolean sign, final Boolean compressed, final String name, final Serializer source, final UserCredential credentials, final byte[] entityAuthData, final String description, final MslIdentity serverIdentity, final Boolean replayed, final Boolean keyExchange, final Boolean userIdToken, final Boolean mtSessionKeys, final ResultCallback nodeInfo, final Boolean sourceUserData, final int userDataSize) {
        //- Constructor.
        this.encrypted = (encrypt != null) ? encrypt : true;
        this.signed = (sign != null) ? sign : true;
        this.compressed = (compressed != null) ? compressed : false;
        this.name = name;
        this.keyHolder = source;
        this.credentials = credentials;
        this.payload = entityAuthData;
        this.description = description;
        this.identity = serverIdentity;
        this.active = (replayed != null) ? replayed : false;
        this.strict = (keyExchange != null) ? keyExchange : false;
        this.revoked = (userIdToken != null) ? userIdToken : false;
        this.marked = (mtSessionKeys != null) ? mtSessionKeys : false;
        this.nodeInfo = nodeInfo;
        this.hasLimit = sourceUserData;
        this.limit = userDataSize;
    }

    @Override
    public String getName() {
        //- Return the name.
        return this.name;
    }

    @Override
    public boolean isMarked() {
        //- Return the marked flag.
        return this.marked;
    }

    /**
     * identity must be an MslClientBase: another type throws ClassCastException and null throws
     * NullPointerException. A null platform config gives an empty set, never null.
     */
    @Override
    public Set getKeyHolders() {
        //- Return the platform config as a single-element set, or an empty set.
        final WrappedKeyData config = ((MslClientBase)this.identity).getPlatformConfig();
        return (config != null) ? Collections.singleton(config) : Collections.emptySet();
    }

    @Override
    public String getDescription() {
        //- Return the description.
        return this.description;
    }

    @Override
    public Serializer getKeyHolder() {
        //- Return the serializer.
        return this.keyHolder;
    }

    /**
     * Compares the same fields hashCode uses; revoked, marked, nodeInfo, hasLimit and limit are
     * ignored, so headers differing only there are equal. The getClass test rejects anything that
     * is not exactly a MessageHeader.
     */
    @Override
    public boolean equals(final Object base) {
        //- Is it equal to?
        if (this == base) return true;
        if (base == null || MessageHeader.class != base.getClass()) return false;
        final MessageHeader that = (MessageHeader)base;
        if (this.encrypted != that.encrypted) return false;
        if (this.signed != that.signed) return false;
        if (this.compressed != that.compressed) return false;
        if (this.active != that.active) return false;
        if (!Objects.equals(this.description, that.description)) return false;
        if (!Objects.equals(this.keyHolder, that.keyHolder)) return false;
        if (!Objects.equals(this.name, that.name)) return false;
        if (!Objects.equals(this.credentials, that.credentials)) return false;
        // Compares byte contents, so separate arrays with identical bytes are equal, as are two
        // null payloads.
        if (!Arrays.equals(this.payload, that.payload)) return false;
        if (this.strict != that.strict) return false;
        return Objects.equals(this.identity, that.identity);
    }

    @Override
    public boolean isActive() {
        //- Return the active flag.
        return this.active;
    }

    /**
     * Null regardless of the stored callback, which only feedStream uses.
     */
    @Override
    public NodeInfo getNodeInfo() {
        //- No node info.
        return null;
    }

    @Override
    public boolean isRevoked() {
        //- Return the revoked flag.
        return this.revoked;
    }

    /**
     * Mixes in each field with the usual multiply-by-31 step; with encrypted and signed true and
     * compressed false, the first three steps give 1, 32 and 992. Later steps may overflow int,
     * which only wraps the hash.
     */
    @Override
    public int hashCode() {
        //- To hash.
        int result = 0;
        result = 31 * result + (this.encrypted ? 1 : 0);
        result = 31 * result + (this.signed ? 1 : 0);
        result = 31 * result + (this.compressed ? 1 : 0);
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        result = 31 * result + (this.keyHolder != null ? this.keyHolder.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.credentials != null ? this.credentials.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(this.payload);
        result = 31 * result + (this.identity != null ? this.identity.hashCode() : 0);
        result = 31 * result + (this.active ? 1 : 0);
        result = 31 * result + (this.strict ? 1 : 0);
        return result;
    }

    @Override
    public boolean isSigned() {
        //- Return the signed flag.
        return this.signed;
    }

    @Override
    public boolean isEncrypted() {
        //- Return the encrypted flag.
        return this.encrypted;
    }

    @Override
    public boolean isCompressed() {
        //- Return the compressed flag.
        return this.compressed;
    }

    @Override
    public Map getAttributes() {
        return Collections.emptyMap();
    }

    @Override
    public UserCredential getCredentialsFor(final Selector selector, final boolean validate, final boolean allIdentities) {
        // Credentials come back only for a null selector with allIdentities set; validate is not
        // read.
        return ((selector == null) && allIdentities) ? this.credentials : null;
    }

    @Override
    public void feedStream(final Request req, final InputStream os) {
        //- Pass the request's data for this stream to the callback, if any.
        if (this.nodeInfo != null) {
            // The cast runs before the argument checks, so a non-null nodeInfo of another type
            // throws ClassCastException even when req or the stream is null.
            final DeviceIdStoreWriter drm = (DeviceIdStoreWriter)this.nodeInfo;
            if (req != null && os != null && req instanceof NetworkRequest2) {
                // The stream's hashCode is the lookup key passed to getHeaders; requests of other
                // types store nothing.
                drm.storeTokens(((NetworkRequest2)req).getHeaders(os.hashCode()));
            }
        }
    }

    /**
     * Nothing is pruned unless strict is set, through HeaderBuilder.setLocked or renewable, and a
     * key set is given.
     */
    @Override
    public void pruneSet(final KeySet permittedKeySet, final boolean forceMatch) {
        //- Remove every key holder with a non-blank name, together with all entries matching it.
        if (!this.strict) return;
        if (permittedKeySet == null) return;

        // Select key holders with a name.
        final Set<KeyHolder> keySet = Collections.unmodifiableSet(permittedKeySet.envelope.keyHolders);
        // Named holders are gathered into a separate set first, so the removal below never changes
        // the collection this outer loop walks.
        final HashSet<KeyHolder> permittedKeys = new HashSet<KeyHolder>();
        for (KeyHolder holder : keySet) {
            if (holder != null && !StringChecks.isBlank(holder.name))
                permittedKeys.add(holder);
        }

        // Prune.
        for (KeyHolder key : permittedKeys) {
            final String serverId = key.name;
            final boolean hasRawKey = key.isPrimaryBound();
            final boolean hasMessageKey = key.isSecondaryBound();
            boolean found = false;
            // A holder matches itself while still present, so found is false only when an earlier
            // pass already removed every holder with this name and these flags. Example: for A
            // primary-bound, A secondary-bound, a blank-named holder and a null entry, the first
            // pass removes only the primary-bound A, the second removes the other A, and the last
            // two stay.
            for (KeyHolder holder : (Set<KeyHolder>) Collections.unmodifiableSet(permittedKeySet.envelope.keyHolders))
                if (holder != null && serverId.equals(holder.name) && (holder.isPrimaryBound() == hasRawKey) && (holder.isSecondaryBound() == hasMessageKey)) {
                    found = true;
                    break;
                }

            // Delete matching entries if found.
            if (found) {
                // Removal goes through the set's own iterator, so the keyHolders set must support
                // Iterator.remove.
                for (Iterator<KeyHolder> i = permittedKeySet.envelope.keyHolders.iterator(); i.hasNext();) {
                    KeyHolder match = i.next();
                    if (match != null && serverId.equals(match.name)
                            && (match.isPrimaryBound() == hasRawKey)
                            && (match.isSecondaryBound() == hasMessageKey))
                        i.remove();
                }
            }
        }
    }

    @Override
    public String toString() {
        //- Convert to string.
        final StringBuilder sb = new StringBuilder(MessageHeader.keyAuthor).append(this.encrypted);
        sb.append(MessageHeader.keyKind).append(this.signed);
        sb.append(MessageHeader.keyLevel).append(this.compressed);
        sb.append(MessageHeader.keyGroup).append(this.description);
        sb.append(MessageHeader.keyMark).append(this.keyHolder);
        sb.append(MessageHeader.keyPath).append(this.name);
        sb.append(MessageHeader.keyNote).append(this.credentials);
        sb.append(MessageHeader.keySalt).append(Arrays.toString(this.payload));
        sb.append(MessageHeader.keyAlias).append(this.identity);
        sb.append(MessageHeader.keyBlob).append(this.active);
        sb.append(MessageHeader.keyRole);
        return BooleanFieldFormatter.format(sb, this.strict, '}');
    }

    @Override
    public void writeTo(final KeyData destination) throws IOException {
        //- Write the payload to the destination, in chunks if requested, and close it.
        if (this.payload != null) {
            try {
                // Chunked mode needs a limit of at least 1024; a smaller one throws
                // IllegalArgumentException, which is handled by the catch below.
                if (this.hasLimit) {
                    final int bufferSize = this.limit;
                    int remaining = this.payload.length;
                    int offset = 0;
                    if (bufferSize < 1024) throw new IllegalArgumentException(MessageHeader.keyDigest + bufferSize + MessageHeader.keyScope);
                    // Example: 2500 bytes with a limit of 1024 are written as 1024, 1024 and 452,
                    // with a flush after the first two chunks only. An empty payload writes
                    // nothing.
                    while (remaining > 0) {
                        final int wc = Math.min(remaining, bufferSize);
                        destination.write(this.payload, offset, wc);
                        remaining -= wc;
                        offset += wc;
                        if (remaining > 0) destination.flush();
                    }
                } else {
                    // Forces a NullPointerException for a null destination before writing.
                    destination.getClass();
                    destination.write(this.payload, 0, this.payload.length);
                }
            } catch (final Throwable e) {
                // Any failure closes the destination here and rethrows the same exception, so the
                // close after the block is skipped; rethrowing a caught Throwable compiles because
                // the try body throws only IOException or unchecked types.
                destination.close();
                throw e;
            }
        }
        // Reached after a successful write or when there is no payload.
        destination.close();
    }

    final public boolean encrypted;
    final public boolean signed;
    final public boolean compressed;
    final public String name;
    final public Serializer keyHolder;
    final public UserCredential credentials;
    final public byte[] payload;
    final public String description;
    final public MslIdentity identity;
    final public boolean active;
    final public boolean strict;
    final public boolean revoked;
    final public boolean marked;
    final public ResultCallback nodeInfo;
    /**
     * hasLimit and limit are read only by writeTo.
     */
    final public boolean hasLimit;
    final public int limit;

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

    static {
        // Decoding the key texts calls HeaderBuilder.decodeString, which first runs
        // HeaderBuilder's own class initialization.
        MessageHeader.initStrings(false);
    }

    public static void initStrings(final boolean flag) {
        if (flag) {
            MessageHeader.initStrings(false);
        }
        MessageHeader.keyAuthor = HeaderBuilder.decodeString("");
        MessageHeader.keyKind = HeaderBuilder.decodeString("");
        MessageHeader.keyScope = HeaderBuilder.decodeString("");
        MessageHeader.keyMark = HeaderBuilder.decodeString("");
        MessageHeader.keyDigest = HeaderBuilder.decodeString("");
        MessageHeader.keyLevel = HeaderBuilder.decodeString("");
        MessageHeader.keyGroup = HeaderBuilder.decodeString("");
        MessageHeader.keyPath = HeaderBuilder.decodeString("");
        MessageHeader.keyNote = HeaderBuilder.decodeString("");
        MessageHeader.keyAlias = HeaderBuilder.decodeString("");
        MessageHeader.keyBlob = HeaderBuilder.decodeString("");
        MessageHeader.keySalt = HeaderBuilder.decodeString("");
        MessageHeader.keyRole = HeaderBuilder.decodeString("");
    }
}
