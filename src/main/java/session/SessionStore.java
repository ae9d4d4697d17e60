package session;

import cache.CacheKey;
import java.util.HashMap;
import java.util.Map;

/** An MSL session's crypto contexts by key, and its current key. */
public abstract class SessionStore {
    public final Map<Object, Object> entries = new HashMap<>();

    public abstract CacheKey currentKey();
}
