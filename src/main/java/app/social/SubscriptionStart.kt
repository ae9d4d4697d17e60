package app.social

import app.queue.NrtsAgentImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineScope

/**
 * The subscription start of a non-internal build: the handler becomes the request queue's listener and follows
 * the outcomes of its topic subscriptions (SubscriptionStatusCollector schedules the echo once its topic is in).
 */
class SubscriptionStart(private val handler: NrtsEventHandler, private val source: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.a("nf_socialSubscriptionHandler", "subscribe: $source")
        val agent = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.agents?.get("NrtsAgent")
        val queue = (agent as NrtsAgentImpl).bFramework.value
        queue.listener = handler
        queue.requestFlow.collect(SubscriptionStatusCollector(handler))
    }
}
