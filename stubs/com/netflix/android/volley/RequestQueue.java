// Stub: replacement for the request queue of the SDK's request-queue fork (not on any registry).
// The fork exposes its queues, cache, network, delivery and dispatchers as fields, which the SDK
// starts by hand; requests still run through com.android.volley's dispatchers.
package com.netflix.android.volley;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.PriorityBlockingQueue;

public class RequestQueue extends com.android.volley.RequestQueue {
    /** Creates the queue's network dispatchers. */
    public interface DispatcherFactory {
        NetworkDispatcher a(PriorityBlockingQueue<com.android.volley.Request<?>> queue, Network network, Cache cache,
                ResponseDelivery delivery, String name);
    }

    public final PriorityBlockingQueue<com.android.volley.Request<?>> d = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<com.android.volley.Request<?>> e = new PriorityBlockingQueue<>();
    public final Cache f;
    public final Network g;
    public final ResponseDelivery h;
    public final NetworkDispatcher[] i;
    public CacheDispatcher j;
    public final DispatcherFactory k;
    public String l;

    public RequestQueue(Cache cache, Network network, ResponseDelivery delivery, DispatcherFactory factory) {
        super(cache, network, 4, delivery);
        f = cache;
        g = network;
        h = delivery;
        i = new NetworkDispatcher[4];
        k = factory;
    }

    /** Adds a request: cached requests go to the cache queue, the others straight to the network. */
    public <T> com.android.volley.Request<T> a(com.android.volley.Request<T> request) {
        request.setRequestQueue(this);
        request.setSequence(getSequenceNumber());
        request.addMarker("add-to-queue");
        (request.shouldCache() ? d : e).add(request);
        return request;
    }
}
