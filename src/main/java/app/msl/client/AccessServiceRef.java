/*
 * Holds the MSL client's token factory, crypto session, handler maps, message store and callback
 * set. It is built through CheckSharedLogoutContinuation.build, which stores each builder field's
 * reference, not a copy.
 */
package app.msl.client;

import app.msl.auth.TokenFactory;
import app.msl.session.CipherCodec;
import app.msl.store.MessageStore;
import java.util.Map;
import java.util.Set;

/** The MSL client context: token factory, crypto session, request and data handlers, store, callbacks. */
public final class AccessServiceRef {
    public final TokenFactory tokenFactory;
    public final CipherCodec cipherCodec;
    public final Map requestHandlers;
    public final Map dataHandlers;
    public final MessageStore messageStore;
    public final Set handlers;

    /**
     * Package-private: fields the builder never set stay null.
     */
    AccessServiceRef(CheckSharedLogoutContinuation b) {
        tokenFactory = b.tokenFactory;
        cipherCodec = b.cipherCodec;
        requestHandlers = b.requestHandlers;
        dataHandlers = b.dataHandlers;
        messageStore = b.messageStore;
        handlers = b.handlers;
    }
}
