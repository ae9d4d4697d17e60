package app.msl.client;

import java.util.HashSet;

/** The MSL client's message callbacks at its start: the client itself. */
public final class CallbackHandler extends HashSet<Object> {
    public CallbackHandler(MslClientBase client) {
        add(client);
    }
}
