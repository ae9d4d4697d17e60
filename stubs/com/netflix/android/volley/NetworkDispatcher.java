// Stub: the network dispatcher of the SDK's request-queue fork (not on any registry); hands on to
// com.android.volley.NetworkDispatcher. a() is the fork's quit().
package com.netflix.android.volley;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

public class NetworkDispatcher extends com.android.volley.NetworkDispatcher {
    public NetworkDispatcher(BlockingQueue<com.android.volley.Request<?>> queue, Network network, Cache cache,
            ResponseDelivery delivery, String name) {
        super(queue, network, cache, delivery);
        setName(name);
    }

    public void a() {
        quit();
    }
}
