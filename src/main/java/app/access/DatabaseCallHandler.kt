package app.access

import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatform
import status.StatusCodes

/** Told once the platform's start has ended, with its status. */
interface DatabaseCallHandler {
    fun onComplete(status: Status)
}

/** Starts the platform (once) and tells [handler] when its agents are all up, or failed. */
fun NetflixPlatform.initialize(handler: DatabaseCallHandler) {
    initialize()
    appAgent.addListener(object : AgentReadyListener {
        override fun onReady(agent: Agent) = handler.onComplete(appAgent.initStatus ?: StatusCodes.OK)
        override fun onFailed() = handler.onComplete(appAgent.initStatus ?: StatusCodes.ERROR)
    })
}
