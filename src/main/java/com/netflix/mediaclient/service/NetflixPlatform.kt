package com.netflix.mediaclient.service

import app.logging.AppInfoAdapter
import app.logging.EnvelopeEventSender
import app.userinit.AgentBase
import app.userinit.AppAgent
import app.userinit.ServiceLocator
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The SDK's platform: creates its agents, registers them in the ServiceLocator and starts them. */
class NetflixPlatform(val gameAppContext: GameAppContext) {
    val serviceLocator = ServiceLocator()
    private val clientContext = PlatformClientContext(gameAppContext.context)
    private val agents = ArrayList<AgentBase>()
    private var started = false

    /** Runs AppInitializer once every other agent is ready. */
    val appAgent: AppAgent

    init {
        // The platform's agents are added here, in start order, each as its class comes into the build:
        // DrmAgent, MslLicenseAgent, VolleyAgent (app/deviceid3, app/drm/cipher, app/volley),
        // NfgAgent (agent/state) and the user agent; AppAgent waits for all of them.
        // The client-logging agent takes the services registered before it (user, network client).
        serviceLocator.register(AppInfoAdapter())
        serviceLocator.register(EnvelopeEventSender(gameAppContext.context, serviceLocator))
        appAgent = AppAgent(clientContext, agents.toList())
        add(appAgent)
    }

    private fun add(agent: AgentBase) {
        agents += agent
        serviceLocator.register(agent)
    }

    fun serviceLocator(): ServiceLocator = serviceLocator

    /** Starts every agent, once. */
    @Synchronized
    fun initialize() {
        if (started) return
        started = true
        Log.debug(TAG, "starting ${agents.size} agents")
        for (agent in agents) agent.startAgent(serviceLocator)
    }

    private companion object {
        const val TAG = "nf_NetflixPlatform"
    }
}
