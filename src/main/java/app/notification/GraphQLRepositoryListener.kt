/*
 * Bridges agent readiness into a suspended coroutine: a ready agent resumes the continuation with
 * its GraphQL repository, and a failed one resumes it with a RuntimeException.
 */
package app.notification

import app.drm.cipher.ClientConfig
import app.userinit.AgentBase
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GraphQLRepositoryListener constructor(
    private val continuation: Continuation<GraphQLRepository>,
) : AgentReadyListener {
    override fun onReady(agent: Agent) {
        (agent as ClientConfig).resumeWithAgent()
    }

    override fun onFailed() {
        continuation.resumeWithException(RuntimeException("MslAgent failed to initialize."))
    }

    /**
     * Both casts throw ClassCastException if the ready agent is not a ClientConfig that is also an
     * AgentBase.
     */
    private fun ClientConfig.resumeWithAgent() {
        val agent = this as AgentBase
        continuation.resume(agent.getGraphQLRepository())
    }
}
