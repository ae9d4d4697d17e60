/*
 * Fluent builder for AccessServiceRef: each setter stores its value and returns this, and build
 * snapshots the current fields into a new object. It also offers a static decode that returns its
 * argument unchanged.
 */
package app.msl.client;

import app.msl.auth.TokenFactory;
import app.msl.session.CipherCodec;
import app.msl.store.MessageStore;
import java.util.Map;
import java.util.Set;

/** Builds the MSL client context (AccessServiceRef); also the decoder of this package's hidden strings. */
public final class CheckSharedLogoutContinuation {
    TokenFactory tokenFactory;
    CipherCodec cipherCodec;
    Map requestHandlers;
    Map dataHandlers;
    MessageStore messageStore;
    Set handlers;

    /** Hidden strings are kept as they are. */
    public static String decode(String s) {
        return s;
    }

    public CheckSharedLogoutContinuation tokenFactory(TokenFactory v) { tokenFactory = v; return this; }

    public CheckSharedLogoutContinuation cipherCodec(CipherCodec v) { cipherCodec = v; return this; }

    public CheckSharedLogoutContinuation requestHandlers(Map v) { requestHandlers = v; return this; }

    public CheckSharedLogoutContinuation dataHandlers(Map v) { dataHandlers = v; return this; }

    public CheckSharedLogoutContinuation messageStore(MessageStore v) { messageStore = v; return this; }

    public CheckSharedLogoutContinuation handlers(Set v) { handlers = v; return this; }

    /**
     * Each call makes a new AccessServiceRef. Setting a field after build leaves refs already
     * built unchanged, though they share the same map and set objects.
     */
    public AccessServiceRef build() {
        return new AccessServiceRef(this);
    }
}
