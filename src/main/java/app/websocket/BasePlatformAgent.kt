/*
 * Abstract agent base that keeps the client context and holds the websocket session slot, which
 * stays null until a subclass's init fills it, plus a listener passed along to it.
 */
package app.websocket

import app.userinit.AgentBase
import com.netflix.nfgsdk.internal.PlatformClientContext

abstract class BasePlatformAgent(clientContext: PlatformClientContext, list: List<*>) :
    AgentBase(clientContext, list), PlatformListener {
    val clientContext: PlatformClientContext

    init {
        this.clientContext = clientContext
    }

    var session: NetflixWebSocketClient? = null
    val retryPolicy = CompositeListener()
}
