package entityauth;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import core.MslContext;
import crypto.CacheEntry;

/** Stand-in for an MSL entity authentication factory: gives the crypto context of an entity. */
public interface EntityScheme {
    CacheEntry create(MslContext context, EntityData entity) throws MslCryptoException, MslEntityAuthException;
}
