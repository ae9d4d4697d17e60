/*
 * Supplies the request queue with plain network dispatchers built from the parts the queue hands
 * over.
 */
package app.config

import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.Request
import com.android.volley.ResponseDelivery
import com.netflix.android.volley.NetworkDispatcher
import com.netflix.android.volley.RequestQueue
import java.util.concurrent.PriorityBlockingQueue

/** Creates the request queue's network dispatchers, one thread each. */
class DispatcherFactory : RequestQueue.DispatcherFactory {
    /**
     * Passes every argument straight through, so each dispatcher shares the given queue, network,
     * cache and delivery and takes name unchanged.
     */
    override fun a(
        queue: PriorityBlockingQueue<Request<*>>, network: Network, cache: Cache, delivery: ResponseDelivery, name: String,
    ): NetworkDispatcher = NetworkDispatcher(queue, network, cache, delivery, name)
}
