/*
 * Lets the queue send text requests over the platform agent's socket. The agent is looked up
 * through the AgentProvider's service locator on first use and then kept in a lazy value. probe
 * sends while holding the session's lock and logs the outcome. The message strings in the
 * companion are filled by initStrings when the companion is first initialised.
 */
package app.queue

import app.userinit.ServiceLocator
import app.websocket.BasePlatformAgent
import app.websocket.NetflixPlatformAgent
import app.websocket.PlatformListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent

class ServiceBridge(
    private val context: AgentProvider
) : NrtsTransport {

    companion object {
        @JvmField var nullCheckName: String = ""
        @JvmField var logPrefix:     String = ""
        @JvmField var argName:       String = ""
        @JvmField var ctorArgName:   String = ""
        @JvmField var separator:     String = ""
        @JvmField var agentMissingMessage: String = ""
        /**
         * Runs once, when the companion is first initialised, before findAgent or probe can read
         * these strings.
         */
        init { initStrings(false) }

        fun findAgent(bridge: ServiceBridge): NetflixPlatformAgent {
            val agent: Agent? = (bridge.context.locator() as ServiceLocator)
                .getAgent(NetflixPlatformAgent::class.java)
            // A missing agent throws IllegalArgumentException; a locator or agent of another type
            // fails the casts with ClassCastException.
            return (agent ?: throw IllegalArgumentException(agentMissingMessage)) as NetflixPlatformAgent
        }

        fun initStrings(initParam: Boolean) {
            // Passing true runs the same assignments twice with the same results.
            if (initParam) { initStrings(false) }
            nullCheckName = QueueLogger.decrypt("")
            logPrefix     = QueueLogger.decrypt("")
            argName       = QueueLogger.decrypt("")
            ctorArgName   = QueueLogger.decrypt("")
            separator     = QueueLogger.decrypt("")
            agentMissingMessage = QueueLogger.decrypt("")
        }
    }

    /**
     * The agent is resolved on the first probe, not at construction. If findAgent throws, Kotlin's
     * lazy stores nothing and the next access tries the lookup again.
     */
    private val agent = lazy { findAgent(this) }

    // Sends over the agent's socket if one is open; returns whether an agent exists.
    fun probe(request: String): Boolean {
        val platformAgent = agent.value as PlatformListener?
        var flag = false
        if (platformAgent != null) {
            val platformSession = (platformAgent as BasePlatformAgent).session
            if (platformSession != null) {
                // Locking on the session keeps the socket read, the send and the log together with
                // respect to other code that synchronises on the same session.
                synchronized(platformSession) {
                    val ws = platformSession.socket
                    if (ws != null) flag = ws.send(request)
                    Log.a(
                        platformSession.logTag,
                        "$logPrefix$flag$separator$request"
                    )
                }
            }
            // The send result only feeds the log line; once an agent is present, the method
            // returns true whether or not a socket was open.
            flag = true
        }
        return flag
    }
}
