/*
 * Reacts to the license agent's readiness on behalf of a VolleyAgent. When the agent is ready, it
 * sends each held MSL request back through the agent's enqueue. When it fails, it gives each held
 * request a StatusCodeError carrying the license agent's init status code and then empties the
 * list.
 */
package app.volley

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import app.drm.cipher.ClientConfig
import app.userinit.AgentBase
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError

class ReadyHandler(private val owner: VolleyAgent) : AgentReadyListener {
    companion object {
        private var agentMessage: String = ""
        private var listMessage: String = ""

        @JvmStatic
        fun setup(`$reset`: Boolean) {
            if (`$reset`) {
                setup(false)
            }

            agentMessage = RequestNames.decrypt("")
            listMessage = RequestNames.decrypt("")
        }

        init {
            setup(false)
        }
    }

    override fun onReady(agent: Agent) {
        // Each request goes back through enqueue, which checks the license agent's readiness again
        // before queueing.
        for (request in owner.pendingRequests) {
            owner.enqueue(request)
        }
    }

    override fun onFailed() {
        // Locks the synchronized list itself, so an add from enqueue cannot slip in between
        // delivering the errors and clearing.
        synchronized(owner.pendingRequests) {
            // The held requests fail with the license agent's status.
            val status = (owner.getServiceLocator().getAgent(ClientConfig::class.java) as AgentBase).initStatus.statusCode
            for (request in owner.pendingRequests) request?.deliverError(StatusCodeError(status))
            owner.pendingRequests.clear()
        }
    }
}
