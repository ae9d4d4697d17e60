package com.netflix.mediaclient.service

/** Told once when an agent's start has completed: ready or failed. */
interface AgentReadyListener {
    fun onReady(agent: Agent)

    fun onFailed()
}
