package app.social

import app.model.NrtsAgent
import app.queue.NrtsAgentImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineScope

/** The subscription run of [handler] (started by [source]): it takes the request queue's signals and follows its subscription outcomes. */
class ReportButton(private val handler: NrtsEventHandler, private val source: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.a("nf_socialSubscriptionHandler", "subscribe: $source")
        val queue = (NetflixPlatformProvider.netflixPlatform?.agentRegistry?.agents?.get("NrtsAgent") as NrtsAgent as NrtsAgentImpl).bFramework.value
        queue.listener = handler
        queue.requestFlow.collect(SubscriptionStatusCollector(handler))
    }
}
