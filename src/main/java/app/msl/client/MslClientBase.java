/*
 * Sets up and runs a message-security client. The constructor builds key and user caches, a memory
 * store, a serializer and a CipherCodecImpl session, then an AccessServiceRef client from the
 * token factory and handler maps supplied by subclasses, and finally runs restoreKeys and then
 * loadEsn. Later calls build request headers, sign payloads with the current master token's crypto
 * context, report errors and reset all tokens. session and client are the only fields that change
 * after construction: updateSession replaces both, and later calls read whichever instances are
 * current.
 */
package app.msl.client;

import android.content.Context;
import android.os.Looper;

import com.netflix.mediaclient.util.ActivityUtils;
import com.netflix.mediaclient.util.ObjectTypeRefB;
import com.netflix.mediaclient.util.PreferenceStore;
import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.SignFailedException;

import app.deviceid2.DeviceIdStoreWriter;
import app.deviceid3.DrmAgent;
import app.drm.cipher.ClientHolderImpl;
import app.drm.cipher.KeyCryptoFactory;
import app.drm.codec.MslUtils;
import app.drm.crypto.BaseCode;
import app.drm.crypto.CryptoContextInfo;
import app.drm.crypto.KeyIdentifier;
import app.drm.crypto.MslCryptoContext;
import app.drm.crypto.WrappedKeyData;
import app.msl.auth.TokenFactory;
import app.msl.credentials.LoginCredential;
import app.msl.credentials.UserCredential;
import app.msl.keys.KeyEntry;
import app.msl.keys.KeyFactory;
import app.msl.keys.KeySet;
import app.msl.keys.KeySlot;
import app.msl.keys.StoreSession;
import app.msl.message.HeaderBuilder;
import app.msl.message.MessageHeader;
import app.msl.message.MessageSerializer;
import app.msl.message.PayloadCodec;
import app.msl.migration.EsnMigration;
import app.msl.session.CipherCodec;
import app.msl.session.CipherCodecImpl;
import app.msl.session.KeyCache;
import app.msl.session.UserCache;
import app.msl.store.MemoryStore;
import app.msl.store.MessageOptions;
import app.msl.store.MessageStore;
import app.msl.tokens.MasterToken;
import app.msl.tokens.UserToken;
import app.msl.util.DefaultEncoder;
import app.msl.util.EncoderRegistry;
import json.ParameterBuilder;
import app.platform.PlatformConfig;
import app.platform.PlatformRegistry;
import app.userinit.AgentBase;
import msg.message.MessageDecoder;
import msg.message.MessageFactory;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MslClientBase
        implements AppInfoAdapter, AccessCoordinator {

    /**
     * The abstract factories are called from this constructor, before any subclass field
     * initializer or constructor body has run. Implementations may rely only on base fields that
     * are already set by then: environment, context, callbacks, store, keyCache, userCache and
     * session.
     */
    public MslClientBase(ClientHolderImpl clientHolderImpl, KeyCryptoFactory keyCryptoFactory)
            throws EsnMigrationFailedNoNetworkException, MslCryptoException {
        environment = clientHolderImpl;
        context = clientHolderImpl.getContext();
        callbacks = keyCryptoFactory;
        dataFactory = createDataFactory(clientHolderImpl);
        EncoderRegistry.register(new DefaultEncoder());
        store = new MemoryStore();
        authStore = new MessageFactory(new MessageDecoder(),
                new PayloadCodec());

        clientHolderImpl.getIdentity();
        keyCache = new KeyCache(getConfig(), getCallbacks());
        userCache = new UserCache(getConfig(), getCallbacks());
        requestFactory = new MessageSerializer(store);
        session = new CipherCodecImpl(context, keyCryptoFactory,
                store);
        trustStore = MslUtils.defaultStatus(clientHolderImpl);
        // createClient's last parameter is a HashSet, so CallbackHandler here, and
        // CheckPlayerAccessContinuation in updateSession, must both be HashSet types.
        client = createClient(createTokenFactory(), session, createRequestHandlers(),
                createDataHandlers(), store, new CallbackHandler(this));
        // restoreKeys hands client to the session, so it must run after the client is built. If
        // neither a user nor a key entry is stored, it throws IllegalArgumentException, and
        // loadEsn is never reached.
        restoreKeys();
        loadEsn();
    }

    /**
     * Builds request parameters with two empty nested builders and a version of 1. Only when
     * payload is non-null does it add a nested builder holding the encoded payload, so a null
     * payload yields parameters with no data field.
     */
    public final ParameterBuilder buildHeaders(byte payload[]) {
        ParameterBuilder parameterbuilder = new ParameterBuilder();
        parameterbuilder.put(new ParameterBuilder(), emptyKey);
        parameterbuilder.put(new ParameterBuilder(), emptyValueKey);
        parameterbuilder.put(new Integer(1), versionKey);
        if (payload != null) {
            ParameterBuilder dataBuilder = new ParameterBuilder();
            // EncoderRegistry.encoder is cast to DefaultEncoder, so the encoder registered in the
            // constructor must stay of that type.
            dataBuilder.put(((DefaultEncoder) EncoderRegistry.encoder).encode(payload), dataKey);
            parameterbuilder.put(dataBuilder, dataField);
        }
        return parameterbuilder;
    }

    /**
     * userAuthenticated is true when the credential is a LoginCredential or flag is set. A null
     * credential with flag false gives false, and a LoginCredential gives true whatever flag is.
     */
    public final MessageHeader buildRequest(byte payload[], String s, UserCredential userCredential, Boolean renewable, boolean flag) {
        boolean userAuthenticated = false;
        if ((userCredential instanceof LoginCredential) || flag) {
            userAuthenticated = true;
        }
        String s1 = logFormat;
        Object args[] = new Object[4];
        args[0] = Boolean.valueOf(userAuthenticated);
        args[1] = Boolean.valueOf(flag);
        args[2] = Boolean.valueOf(userCredential instanceof LoginCredential);
        args[3] = s;
        String.format(Locale.US, s1, args);
        // Handshake is off, while encryption, integrity protection and retries are on. The timeout
        // is 60000 ms, which is 60 seconds. renewable is passed through as given, even when null.
        return new HeaderBuilder().credential(userCredential).client(this).payload(payload).target(s).renewable(renewable).serializer(requestFactory).userAuthenticated(userAuthenticated).handshake(Boolean.FALSE).encrypted(Boolean.TRUE).integrityProtected(Boolean.TRUE).dataStore(dataFactory).retryAllowed(Boolean.TRUE).timeoutMillis(60000).build();
    }

    /**
     * Static, so the constructor can call it before the subclass is ready. Both the constructor
     * and updateSession build their client here.
     */
    public static AccessServiceRef createClient(TokenFactory tokenFactory, CipherCodec cipherCodec,
            Map map, Map map1, MessageStore messageStore,
            HashSet hashset) {
        return new CheckSharedLogoutContinuation().tokenFactory(tokenFactory).cipherCodec(cipherCodec).requestHandlers(map).dataHandlers(map1).messageStore(messageStore).handlers(hashset).build();
    }

    /**
     * Called during base construction and again on each updateSession. It returns the handlers
     * keyed by scheme for the new client.
     */
    public abstract HashMap createRequestHandlers();

    /**
     * Called at the same points as the handler factories. A MslCryptoException aborts
     * construction, or in updateSession leaves the old client in place.
     */
    public abstract TokenFactory createTokenFactory()
            throws MslCryptoException;

    public abstract HashMap createDataHandlers();

    /**
     * Static, and used once by the constructor to build the dataFactory that each request header
     * is given as its data store.
     */
    public static DeviceIdStoreWriter createDataFactory(ClientHolderImpl clientHolderImpl) {
        return new DeviceIdStoreWriter(clientHolderImpl);
    }

    /**
     * Resolves a URL for a request; the meaning of the key argument is left to the implementation.
     */
    public abstract URL createUrl(Object obj, String s);

    /**
     * Clears keys and users first, then empties the three token maps and persists while holding
     * the session's lock, so the stored state matches the emptied maps. loadEsn calls this after a
     * failed load when the network is up.
     */
    public final void reset() {
        CipherCodec codec = session;
        codec.clearKeys();
        codec.clearUsers();
        synchronized (codec) {
            codec.tokens.clear();
            codec.userTokens.clear();
            codec.serviceTokens.clear();
            codec.persist();
        }
        callbacks.getClass();
    }

    /**
     * An attempt of 0 or below returns at once. Otherwise the call refuses to run on the main
     * looper by throwing IllegalStateException, and then sleeps for one second.
     */
    public final void waitForRetry(int attempt) {
        if (attempt > 0) {
            ((ClientHolderImpl) environment).keyStore.getClass();
            if (Looper.myLooper() == Looper.getMainLooper())
                throw new IllegalStateException(mainThreadMessage);
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException interruptedexception) {
                // The interrupt flag is restored, so callers can still see that the thread was
                // interrupted.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Does nothing when no network is available. Otherwise it logs errorEvent with three entries:
     * a fixed error value, the source name of the current key entry, and the code as text, so an i
     * of 3 is stored as "3".
     */
    public final void reportError(int i, Throwable throwable) {
        if (!ActivityUtils.isNetworkAvailable(((AgentBase) ((KeyCryptoFactory) callbacks).endpoint.agent).service.getContext()))
            return;
        KeyEntry keyEntry = ((ClientHolderImpl) environment).keyStore.getKeys().current;
        ((ClientHolderImpl) environment).keyStore.getKeys();
        String s = errorValue;
        String s1 = errorKey;
        String s2 = typeKey;
        Map hashmap = new HashMap();
        hashmap.put(s1, s);
        hashmap.put(s2, keyEntry.source.name());
        hashmap.put(codeKey, String.valueOf(i));
        ((KeyCryptoFactory) callbacks).logEvent(errorEvent, throwable, hashmap);
    }

    /**
     * The session is replaced before the new client is built. If createTokenFactory throws,
     * session already holds the new codec while client is still the old one.
     */
    public final void updateSession(CipherCodec codec)
            throws MslCryptoException {
        session = codec;
        client = createClient(createTokenFactory(), session, createRequestHandlers(),
                createDataHandlers(), store, new CheckPlayerAccessContinuation(this));
    }

    /**
     * The registry config is read under the PlatformRegistry class lock, and getWrappedKeyData is
     * then called outside that lock. A null config throws NullPointerException.
     */
    public final WrappedKeyData getPlatformConfig() {
        ((KeyCryptoFactory) callbacks).getClass();
        PlatformConfig platformConfig;
        synchronized (PlatformRegistry.class) {
            platformConfig = PlatformRegistry.config;
        }
        return platformConfig.getWrappedKeyData();
    }

    /**
     * Signs with the crypto context stored for the session's current master token. A context with
     * no signing key throws MslCryptoException with SIGNING_KEY_MISSING, and every failure inside
     * the engine is rethrown as the same context exception type.
     */
    public final byte[] sign(byte payload[])
            throws MslCryptoException {
        CipherCodec codec = session;
        MslCryptoContext mslcryptocontext = (MslCryptoContext) codec.cryptoContexts.get(codec.getMasterToken());
        KeyIdentifier keyidentifier = mslcryptocontext.signingKey;
        if (keyidentifier == null) {
            throw new MslCryptoException(BaseCode.SIGNING_KEY_MISSING, noKeyMessage);
        }
        try {
            // lets the checked exception be caught below
            if (false) {
                throw (SignFailedException) null;
            }
            return mslcryptocontext.cryptoEngine.sign(mslcryptocontext.keyHandle, keyidentifier, payload);
        } catch (SignFailedException signfailedexception) {
            // When the failure has a cause, that cause is wrapped; otherwise the
            // SignFailedException itself is.
            Throwable cause = signfailedexception.getCause() != null ? signfailedexception.getCause() : signfailedexception;
            throw new WidevineContextException(widevineErrorMessage, cause);
        } catch (Throwable throwable) {
            // This also wraps runtime exceptions from the engine, so callers see one exception
            // type for every signing failure.
            throw new WidevineContextException(widevineErrorMessage, throwable);
        }
    }

    /**
     * The constructor hands this environment to both caches, so it has to be set before they are
     * built.
     */
    public final StoreSession getConfig() {
        return environment;
    }

    public final KeyFactory getCallbacks() {
        return callbacks;
    }

    /**
     * Returns at once when the cached DRM availability is false. Otherwise it loads the session,
     * runs migration, restores the crypto context for any stored profile value and logs syncEvent.
     * Any exception other than the four caught below propagates to the caller.
     */
    public final void loadEsn() throws EsnMigrationFailedNoNetworkException {
        if (!((DrmAgent) ((ClientHolderImpl) environment).drmAgent).getDrmAvailableCached())
            return;
        try {
            // lets the checked exceptions be caught below
            if (false) {
                throw (MslEntityAuthException) null;
            }
            if (false) {
                throw (KeyRequestFailedException) null;
            }
            session.load();
            EsnMigration.forClient(this).run();
            CipherCodec codec = session;
            String s1 = PreferenceStore.getString(((KeyCryptoFactory) codec.callbacks).context, esnPrefKey, null);
            // The context is set only when the stored value is non-blank and both a master token
            // and a user token exist for it; otherwise the codec keeps its previous contextInfo.
            if (!MslUtils.isBlank(s1)) {
                MasterToken masterToken = codec.getMasterToken();
                UserToken userToken = codec.getUserToken(s1);
                if (masterToken != null && userToken != null) {
                    codec.contextInfo = new CryptoContextInfo(s1, masterToken, userToken);
                }
            }
            ((KeyCryptoFactory) callbacks).logEvent(syncEvent, null, null);
        } catch (EsnMigrationFailedException | MslEntityAuthException | MslCryptoException
                | KeyRequestFailedException ex) {
            // Without a network, the DRM session's esn is saved under esnKey and
            // EsnMigrationFailedNoNetworkException is thrown, which also aborts the constructor.
            // With a network, the session is reset, the failure is logged and nothing is thrown.
            if (!ActivityUtils.isNetworkAvailable(((AgentBase) ((KeyCryptoFactory) callbacks).endpoint.agent).service.getContext())) {
                KeyFactory keyFactory = callbacks;
                String s = ((DrmAgent) ((ClientHolderImpl) environment).drmAgent).getDrmSession().getEsn();
                Context context1 = ((KeyCryptoFactory) keyFactory).context;
                UUID uuid = ObjectTypeRefB.DEFAULT_ID;
                PreferenceStore.putString(context1, esnKey, s);
                ((KeyCryptoFactory) callbacks).logEvent(noNetworkEvent, null, null);
                throw new EsnMigrationFailedNoNetworkException();
            }
            reset();
            ((KeyCryptoFactory) callbacks).logEvent(failureEvent, null, null);
        }
    }

    /**
     * The stored user entry goes into userCache under the cache's lock, and the key entry into
     * keyCache. At least one of them must exist. The session must be a CipherCodecImpl for the
     * cast before client is attached to it.
     */
    public final void restoreKeys() {
        boolean flag = ((DrmAgent) ((ClientHolderImpl) environment).drmAgent).getDrmAvailableCached();
        KeySet keySet = ((ClientHolderImpl) environment).keyStore.getKeys();
        KeyEntry userEntry = keySet.find(KeySlot.USER);
        if (userEntry != null) {
            userEntry.kind.name();
            UserCache cache = userCache;
            String name = userEntry.kind.name();
            String data = userEntry.data;
            synchronized (cache) {
                cache.put(name, data, true);
            }
        }
        KeyEntry keyEntry = keySet.find(KeySlot.KEY);
        if (keyEntry != null) {
            keyEntry.kind.name();
            keyCache.put(keyEntry.kind.name(), keyEntry.data);
        }
        if (userEntry == null && keyEntry == null)
            throw new IllegalArgumentException(noKeyDataMessage);
        else {
            ((CipherCodecImpl) session).setClient(client);
            return;
        }
    }

    public final StoreSession environment;
    public final KeyFactory callbacks;
    public final DeviceIdStoreWriter dataFactory;
    public final Context context;
    public final MemoryStore store;
    public final MessageFactory authStore;
    /**
     * Not final, because updateSession replaces it together with session.
     */
    public AccessServiceRef client;
    public CipherCodec session;
    public final KeyCache keyCache;
    public final UserCache userCache;
    /** The user credentials held for a profile until its sync takes them (NamedProfileSync). */
    public final app.credential.PendingCredentialStore credentialStore = new app.credential.PendingCredentialStore();
    public final MessageSerializer requestFactory;
    public final MessageOptions trustStore;
    public final AtomicBoolean initialized = new AtomicBoolean(false);


    static String noKeyMessage;

    static String widevineErrorMessage;

    static String emptyKey;

    static String esnPrefKey;

    static String esnKey;

    static String errorKey;

    static String emptyValueKey;

    static String typeKey;

    static String mainThreadMessage;

    static String dataField;

    static String codeKey;

    static String syncEvent;

    static String versionKey;

    static String logFormat;

    static String failureEvent;

    static String noNetworkEvent;

    static String dataKey;

    static String noKeyDataMessage;

    static String errorEvent;

    static String errorValue;

    static {
        initStrings(false);
    }

    /**
     * Runs from the static initializer before any instance exists. Passing true only repeats the
     * same assignments.
     */
    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }
        noKeyMessage = CheckSharedLogoutContinuation.decode("");
        errorValue = CheckSharedLogoutContinuation.decode("");
        emptyKey = CheckSharedLogoutContinuation.decode("");
        esnPrefKey = CheckSharedLogoutContinuation.decode("");
        esnKey = CheckSharedLogoutContinuation.decode("");
        errorKey = CheckSharedLogoutContinuation.decode("");
        emptyValueKey = CheckSharedLogoutContinuation.decode("");
        typeKey = CheckSharedLogoutContinuation.decode("");
        mainThreadMessage = CheckSharedLogoutContinuation.decode("");
        dataField = CheckSharedLogoutContinuation.decode("");
        codeKey = CheckSharedLogoutContinuation.decode("");
        syncEvent = CheckSharedLogoutContinuation.decode("");
        versionKey = CheckSharedLogoutContinuation.decode("");
        widevineErrorMessage = CheckSharedLogoutContinuation.decode("");
        logFormat = CheckSharedLogoutContinuation.decode("");
        failureEvent = CheckSharedLogoutContinuation.decode("");
        noNetworkEvent = CheckSharedLogoutContinuation.decode("");
        noKeyDataMessage = CheckSharedLogoutContinuation.decode("");
        dataKey = CheckSharedLogoutContinuation.decode("");
        errorEvent = CheckSharedLogoutContinuation.decode("");
    }
}
