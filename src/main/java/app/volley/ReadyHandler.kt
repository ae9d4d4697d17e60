package app.volley

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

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
        for (request in owner.pendingRequests) {
            owner.enqueue(request)
        }
    }

    override fun onFailed() {
        synchronized(owner.pendingRequests) {
            owner.pendingRequests.clear()
        }
    }
}
