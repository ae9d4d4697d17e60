/*
 * Maps key names to key-set ids under the instance lock. putHeader adds a name only when it is
 * absent unless replace is true, while put always overwrites.
 */
package app.msl.session;

import app.msl.keys.KeyFactory;
import app.msl.keys.StoreSession;
import java.util.HashMap;
import java.util.Map;

/** The DRM key-set ids the MSL client restored, by key name. */
public class KeyCache implements app.calrevel.HeaderSink {
    private final Map<String, String> keys = new HashMap<>();

    /**
     * Both arguments are ignored.
     */
    public KeyCache(StoreSession session, KeyFactory callbacks) {
    }

    @Override
    public synchronized void putHeader(String name, String value, boolean replace) {
        // Example: with "a" already stored, putHeader("a", v, false) keeps the old value.
        if (replace || !keys.containsKey(name)) keys.put(name, value);
    }

    public synchronized void put(String name, String data) {
        keys.put(name, data);
    }
}
