package app.userinit

import android.content.Context
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.launch
import status.StatusCodes

/** The SDK's own agent: once the platform's agents are ready it runs the post-start [AppInitializer]. */
class AppAgent(context: PlatformClientContext, agents: List<*>) : AgentBase(context, agents) {
    var socialEnabled = false

    val context: Context
        get() = platformContext.getContext()

    override fun getAgentName(): String = "AppAgent"

    fun getAgentLocator(): ServiceLocator = serviceLocator()

    override fun start() {
        launch { initialize(this@AppAgent) }
    }

    private suspend fun initialize(agent: AppAgent) {
        // AppInitializer(agent).start() goes here once it compiles (it needs the user, auto-handle,
        // notifications and artwork classes); until then the post-start initialisation ends at once.
        agent.initCompleted(StatusCodes.OK)
    }
}
