// Stub: the cache dispatcher of the SDK's request-queue fork (not on any registry); hands on to
// com.android.volley.CacheDispatcher. Field e is the fork's quit flag.
package com.netflix.android.volley;

import com.android.volley.Cache;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher extends com.android.volley.CacheDispatcher {
    public volatile boolean e;

    public CacheDispatcher(BlockingQueue<com.android.volley.Request<?>> cacheQueue,
            BlockingQueue<com.android.volley.Request<?>> networkQueue, Cache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (e) {
            e = false;
            quit();
        } else {
            super.interrupt();
        }
    }
}
