package app.msl.session;

import app.drm.crypto.CryptoContextInfo;
import app.msl.keys.KeyFactory;
import app.msl.tokens.MasterToken;
import app.msl.tokens.UserToken;
import com.netflix.msl.MslCryptoException;
import java.util.HashMap;
import java.util.Map;

/** The MSL client's crypto session: master token, user tokens by user id, service tokens, crypto contexts. */
public abstract class CipherCodec extends session.SessionStore {
    public final Map<String, UserToken> tokens = new HashMap<>();
    public final Map<String, UserToken> userTokens = new HashMap<>();
    public final Map<String, Object> serviceTokens = new HashMap<>();
    public final Map<Object, Object> cryptoContexts = entries;
    public final KeyFactory callbacks;
    public CryptoContextInfo contextInfo;
    protected MasterToken masterToken;

    protected CipherCodec(KeyFactory callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public cache.CacheKey currentKey() {
        return masterToken;
    }

    /**
     * The key's master token as the gaming socket's token request sends it (stand-in: MSL's own token encoding is
     * not rebuilt, so the token's identity and numbers, Base64-encoded). Without a master token there is none.
     */
    public String serialize(cache.CacheKey key) {
        if (!(key instanceof MasterToken)) throw new IllegalStateException("no master token");
        MasterToken token = (MasterToken) key;
        String text = token.identity + ":" + token.serialNumber + ":" + token.sequenceNumber;
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public MasterToken getMasterToken() {
        return masterToken;
    }

    public synchronized UserToken getUserToken(String userId) {
        return userTokens.get(userId);
    }

    /** The user-ID token of a user (profile), if the session has one. */
    public synchronized UserToken find(String userId) {
        return userTokens.get(userId);
    }

    /** Drops all keys and user tokens. */
    public synchronized void clear() {
        clearKeys();
        clearUsers();
    }

    public synchronized void clearKeys() {
        masterToken = null;
        cryptoContexts.clear();
    }

    public synchronized void clearUsers() {
        userTokens.clear();
    }

    /** Saves the session; this session lives in memory. */
    public void persist() {
    }

    /** Loads the saved session; this session lives in memory and starts empty. */
    public void load() throws MslCryptoException {
    }
}
