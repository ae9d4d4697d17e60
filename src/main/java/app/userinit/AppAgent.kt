package app.userinit

import android.content.Context
import app.auth.login.ServiceHolder
import app.auth.login.ServiceSource
import app.identity.autohandle.AutoHandleAgentImpl
import app.pridelio.PrideLioAgent
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.launch

/** The SDK's own agent, registered as "GameFeaturesAgent": once the platform's agents are ready it runs the post-start [AppInitializer]. */
class AppAgent(context: PlatformClientContext, agents: List<*>) : AgentBase(context, agents), GameFeaturesAgent {
    var socialEnabled = false

    val context: Context
        get() = platformContext.getContext()

    /** Set by AppInitializer for the discovery pages. */
    val launchState = LaunchState()

    val autoHandle by lazy { AutoHandleAgentImpl(this.context) }

    /** The agent that starts with the signed-in user (achievements); null until its class is in the build. */
    var scope: UserScope? = null

    /** The social agent (lists, game event handlers, real-time events, web view). */
    val socialAgent by lazy { app.social.SocialUiAgentImpl(this.context) }

    /** The social services' features: the social agent. */
    override val features get() = socialAgent

    /** The platform's achievements UI agent. */
    override val achievementUiAgent get() = NetflixPlatformProvider.getNetflixPlatform()?.achievementProxy?.client

    /** Starts the social agent with the social flag. */
    var eventHandler: SocialEventHandler? = SocialEventHandler { userAgent, socialEnabled -> socialAgent.initialize(userAgent, socialEnabled) }

    /** The SDK notifications agent, made when AppInitializer's notifications step first reads it. */
    val stateHolder = lazy { PrideLioAgent(this.context) }

    /** The SDK's UI (SdkUiImpl, registered in the locator once it is in the build); its menu button places the notifications. */
    val sdk = SdkUi { getAgentLocator().get(SdkUiApi::class.java) ?: throw IllegalStateException("no SDK UI registered") }

    fun interface SdkUi { fun getInstance(): SdkUiApi }

    fun interface UserScope { fun initialize(userAgent: UserAgent) }

    fun interface SocialEventHandler { fun handleEvent(userAgent: UserAgent, socialEnabled: Boolean) }

    override fun getAgentName(): String = "GameFeaturesAgent"

    fun getAgentLocator(): ServiceLocator = serviceLocator()

    override fun start() {
        launch { initialize(this@AppAgent) }
    }

    private suspend fun initialize(agent: AppAgent) {
        // AppInitializer looks up the game session; the platform registry registers the same one when it is made first.
        getAgentLocator().let { synchronized(it) { if (it.get(ServiceSource::class.java) == null) it.register(ServiceHolder()) } }
        AppInitializer(agent).start()
    }
}
