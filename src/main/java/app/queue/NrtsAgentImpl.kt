package app.queue

import app.model.NrtsAgent
import app.userinit.AgentBase
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The real-time (NRTS) agent: holds the request queue, whose messages go over the platform agent's gaming socket. */
class NrtsAgentImpl(context: PlatformClientContext, agents: List<*>) : AgentBase(context, agents), NrtsAgent {
    val bFramework: Lazy<RequestQueue2> = lazy {
        RequestQueue2(ServiceBridge { serviceLocator() }, ConfigValue(true, 1000L, false, false), this)
    }

    override fun getAgentName(): String = "NrtsAgent"
}
