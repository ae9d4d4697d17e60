package com.netflix.mediaclient.service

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
