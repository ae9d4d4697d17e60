package com.netflix.mediaclient.service

import agent.state.NfgAgent
import agent.state.UserStatusHandler
import app.logging.ClQueueStateImpl
import app.cl.ClEventLogger
import app.config.DefaultVolleyConfig
import app.deviceid3.DrmAgent
import app.drm.cipher.MslLicenseAgent
import app.volley.VolleyAgent
import graphql.artwork.GraphQLRepositoryImpl
import graphqlclient.ApolloClientFactory
import graphqlclient.GraphQlConfig
import app.logging.EnvelopeEventSender
import app.achievement.AchievementProxy
import app.userinit.AgentBase
import app.userinit.AppAgent
import app.userinit.ServiceLocator
import app.userinit.UserAgentCallback
import app.common.AccessLogger
import app.notification.LoginStateTracker
import app.notification.NotificationsServiceImpl
import com.netflix.cl.Logger
import app.userinit.PlatformInitListener
import app.queue.NrtsAgentImpl
import app.websocket.NetflixPlatformAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.user.GameUserManagerImpl
import com.netflix.mediaclient.ui.impl.SdkUICLImpl
import com.netflix.mediaclient.ui.impl.SdkUiImpl
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import drm.error.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The SDK's platform: creates its agents, registers them in the ServiceLocator and starts them. */
class NetflixPlatform(val gameAppContext: GameAppContext) {
    val serviceLocator = ServiceLocator()
    private val clientContext = PlatformClientContext(gameAppContext.context)
    private val agents = ArrayList<AgentBase>()
    private var started = false

    /** Runs AppInitializer once the agents it uses are ready. */
    val appAgent: AppAgent

    /** The achievements UI agent, which AppInitializer starts with the user agent (sync of pending unlocks and read receipts). */
    val achievementProxy = AchievementProxy(gameAppContext.context)

    init {
        // The platform's agents are added here, in start order, each as its class comes into the build:
        // DrmAgent, VolleyAgent, MslLicenseAgent (app/volley, app/drm/cipher), NfgAgent, the user agent;
        // AppAgent waits for the agents that AppInitializer uses (NfgAgent and the user agent).
        serviceLocator.register(NgpStoreApi(gameAppContext.context))
        val drmAgent = DrmAgent(clientContext, emptyList<Any>(), ErrorReporter(gameAppContext.context, ClEventLogger()), SupervisorJob() + Dispatchers.Default)
        add(drmAgent)
        // The network agent starts at once and holds MSL requests until the license agent (the MSL client, made
        // from the DRM session and sending through the network agent) is ready; its GraphQL repository sends through it.
        val volleyAgent = VolleyAgent(clientContext, emptyList<Any>(), { endpoints, agent -> GraphQLRepositoryImpl(ApolloClientFactory(GraphQlConfig(endpoints.buildUrlString(null), agent)), null) }, DefaultVolleyConfig())
        add(volleyAgent)
        add(MslLicenseAgent(clientContext, ErrorReporter(gameAppContext.context, ClEventLogger()), listOf(drmAgent, volleyAgent)))
        // The configuration agent reads DrmAgent only for device info when it fetches, so it doesn't wait for it.
        val nfgAgent = NfgAgent(clientContext, emptyList<Any>(), Dispatchers.IO, SupervisorJob() + Dispatchers.Default)
        add(nfgAgent)
        // The access service's post-login navigation store: the configuration agent's user session.
        serviceLocator.register(nfgAgent.userSession.value)
        val userAgent = UserAgentImpl2(clientContext, serviceLocator)
        add(userAgent)
        // The sign-in screens, the profile gate and the menu reach the user agent through the user manager.
        add(GameUserManagerImpl(clientContext, listOf(userAgent)))
        // Sign-in and profile switch refetch the client configuration.
        nfgAgent.userAgent = userAgent
        nfgAgent.stateHolder = UserStatusHandler(nfgAgent).also { userAgent.addListener(it) }
        // The client-logging agent takes the services registered before it (user, network client).
        serviceLocator.register(ClQueueStateImpl())
        serviceLocator.register(EnvelopeEventSender(gameAppContext.context, serviceLocator))
        // The SDK's UI: the access flows, AppInitializer's notification step and the menu button find it as SdkUiApi.
        serviceLocator.register(SdkUiImpl(gameAppContext, SdkUICLImpl()))
        appAgent = AppAgent(clientContext, listOf(nfgAgent, userAgent))
        appAgent.scope = AppAgent.UserScope { achievementProxy.client?.doInit(it) }
        add(appAgent)
        // Push: the token service registers and revokes the device's push token; the login tracker tells it of sign-in.
        serviceLocator.register(NotificationsServiceImpl(gameAppContext.context, serviceLocator, Logger, AccessLogger(), "nf_push", PUSH_TIMEOUT_MS))
        serviceLocator.register(LoginStateTracker(this))
        // The gaming socket's agent waits for the agents it reads; the real-time agent sends over its socket.
        add(NetflixPlatformAgent(clientContext, listOf(drmAgent, userAgent, serviceLocator.getAgent(MslLicenseAgent::class.java))))
        add(NrtsAgentImpl(clientContext, emptyList<Any>()))
    }

    /** Tells [callback] of the user agent once it has started (at once if it has). */
    fun requestUserAgent(callback: UserAgentCallback) {
        val userAgent = serviceLocator.get(UserAgentImpl2::class.java)!!
        userAgent.addListener(object : AgentReadyListener {
            override fun onReady(agent: Agent) = callback.onUserAgentReady(userAgent)

            override fun onFailed() = callback.onFailure(userAgent.initStatus)
        })
    }

    /** The agents by name, as the real-time handler looks them up. */
    val agentRegistry: ServiceLocator
        get() = serviceLocator

    /** Tells [listener] once the user agent has started: ready, or the status it failed with. */
    fun addListener(listener: PlatformInitListener) {
        val userAgent = serviceLocator.getAgent(UserAgentImpl2::class.java) ?: return
        userAgent.addListener(object : AgentReadyListener {
            override fun onReady(agent: Agent) = listener.onUserAgentReady(userAgent)

            override fun onFailed() = listener.onStatus(userAgent.initStatus)
        })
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
        const val PUSH_TIMEOUT_MS = 30_000L
    }
}
