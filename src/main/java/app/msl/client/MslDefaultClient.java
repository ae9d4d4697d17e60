/*
 * Supplies the concrete token factory, request handlers and data handler that the base constructor
 * uses to build its client. Because the base constructor calls these overrides, they run before
 * this constructor's body, so MslSetup.init() happens only after the client is built, keys are
 * restored and loadEsn has run. createUrl ignores its key and falls back to the endpoint's URL
 * when the string is not a valid URL.
 */
package app.msl.client;

import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;

import app.drm.cipher.ClientHolderImpl;
import app.drm.cipher.KeyCryptoFactory;
import app.drm.codec.EntityAuthData;
import app.drm.codec.UserAuthData;
import app.drm.crypto.MslContextFactory;
import app.msl.auth.CacheSchemes;
import app.msl.auth.EntityAuthHandler;
import app.msl.auth.EntitySchemes;
import app.msl.auth.KeyCacheHandler;
import app.msl.auth.TokenFactory;
import app.msl.auth.UserCacheHandler;
import app.msl.data.DataSchemes;
import app.msl.message.MessageUtils;
import app.msl.session.KeyCache;
import app.msl.session.UserCache;
import app.msl.util.MslSetup;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public final class MslDefaultClient extends MslClientBase {

    public MslDefaultClient(ClientHolderImpl clientHolderImpl, KeyCryptoFactory keyCryptoFactory)
            throws EsnMigrationFailedNoNetworkException, MslCryptoException {
        super(clientHolderImpl, keyCryptoFactory);
        MslSetup.init();
    }

    @Override
    public final URL createUrl(Object key, String s) {
        try {
            // For example, "not a url" has no protocol, so the endpoint URL from callbacks is
            // returned instead.
            return new URL(s);
        } catch (MalformedURLException malformedurlexception) {
            return ((KeyCryptoFactory) callbacks).endpoint.getUrl();
        }
    }

    @Override
    public final HashMap createRequestHandlers() {
        // Registers three handlers: key cache, user cache and entity authentication. Each cache
        // handler gets its own new UserAuthData, and the entity data is built from the holder's
        // identity.
        String s = ((ClientHolderImpl) environment).getIdentity();
        KeyCache keyCacheRef = keyCache;
        UserCache userCacheRef = userCache;
        EntityAuthData entityAuthData = new EntityAuthData(s);
        HashMap hashmap = new HashMap();
        hashmap.put(CacheSchemes.KEY, new KeyCacheHandler(keyCacheRef, new UserAuthData()));
        hashmap.put(CacheSchemes.USER, new UserCacheHandler(userCacheRef, new UserAuthData()));
        EntityAuthHandler entityAuthHandler = new EntityAuthHandler(entityAuthData);
        hashmap.put(EntitySchemes.ENTITY, entityAuthHandler);
        return hashmap;
    }

    @Override
    public final TokenFactory createTokenFactory()
            throws MslCryptoException {
        // Built from the environment. A MslCryptoException from here aborts either the base
        // construction or an updateSession.
        return MessageUtils.buildEnvelope(environment);
    }

    @Override
    public final HashMap createDataHandlers() {
        // Exactly one data handler is registered, under DataSchemes.DEFAULT, and it is built from
        // callbacks.
        HashMap hashmap = new HashMap();
        hashmap.put(DataSchemes.DEFAULT, new MslContextFactory(callbacks));
        return hashmap;
    }
}
