/*
 * Pairs a request callback with the Future of its response. Both public fields start null and are
 * set directly by the code that uses them.
 */
package app.msl.client;

import java.util.concurrent.Future;

import app.deviceid2.NetworkRequest2;
import msg.message.MessageResponse;

public class PendingRequest {

    public PendingRequest() {
    }

    public NetworkRequest2 callback;
    public Future<MessageResponse> pending;
}
