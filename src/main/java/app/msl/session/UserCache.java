package app.msl.session;

import app.msl.keys.KeyFactory;
import app.msl.keys.StoreSession;
import java.util.HashMap;
import java.util.Map;

/** The user key-set ids the MSL client restored, by key name. */
public class UserCache {
    private final Map<String, String> users = new HashMap<>();

    public UserCache(StoreSession session, KeyFactory callbacks) {
    }

    public void put(String name, String data, boolean replace) {
        if (replace || !users.containsKey(name)) users.put(name, data);
    }
}
