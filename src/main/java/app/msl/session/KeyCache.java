package app.msl.session;

import app.msl.keys.KeyFactory;
import app.msl.keys.StoreSession;
import java.util.HashMap;
import java.util.Map;

/** The DRM key-set ids the MSL client restored, by key name. */
public class KeyCache {
    private final Map<String, String> keys = new HashMap<>();

    public KeyCache(StoreSession session, KeyFactory callbacks) {
    }

    public synchronized void put(String name, String data) {
        keys.put(name, data);
    }
}
