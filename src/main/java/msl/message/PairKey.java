/*
 * Composite map key pairing an MslContext with a CacheKey. Equality needs both parts to be equal,
 * and the hash XORs the two parts' hashes, so neither part may be null when the key is compared or
 * hashed.
 */
package msl.message;

import cache.CacheKey;
import core.MslContext;

class PairKey {
    private final MslContext first;
    private final CacheKey second;

    public PairKey(MslContext mslContext, CacheKey cacheKey) {
        this.first = mslContext;
        this.second = cacheKey;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey pairKey = (PairKey) obj;
        return this.first.equals(pairKey.first) && this.second.equals(pairKey.second);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.first.hashCode() ^ this.second.hashCode();
    }
}
