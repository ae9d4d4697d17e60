package app.msl.client;

import java.util.HashSet;

/** The MSL client's message callbacks after its session was replaced: the client itself. */
public final class CheckPlayerAccessContinuation extends HashSet<Object> {
    public CheckPlayerAccessContinuation(MslClientBase client) {
        add(client);
    }
}
