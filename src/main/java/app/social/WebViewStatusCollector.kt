/*
 * Collects bridge status updates and logs each one; only READY_FOR_INIT does further work,
 * building a BridgeConfig for the outer agent. That init work is launched in the outer agent's
 * scope and then moved into its mainCoroutineContext, where the config reads app resources. The
 * other statuses, NONE, ERROR, LOADING, READY and TIMED_OUT, only produce a log line.
 */
package app.social

import app.game.GameHolder
import app.talveren.BridgeCapability
import app.talveren.BridgeConfig
import app.talveren.BridgeStatus
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WebViewStatusCollector<T : BridgeStatus>(private val outer: SocialUiAgentImpl) : FlowCollector<BridgeStatus> {
    override suspend fun emit(status: BridgeStatus) {
        Log.a("nf_socialUiAgentImpl", "talveRenStatusFlowCollector: $status")
        when (status) {
            BridgeStatus.NONE -> {
                Log.a("nf_socialUiAgentImpl", "SocialBridgeStatus.NONE")
            }
            BridgeStatus.ERROR -> {
                Log.a("nf_socialUiAgentImpl", "SocialBridgeStatus.ERROR")
            }
            BridgeStatus.LOADING -> {
                Log.a("nf_socialUiAgentImpl", "SocialBridgeStatus.LOADING")
            }
            BridgeStatus.READY -> {
                Log.a("nf_socialUiAgentImpl", "SocialBridgeStatus.READY")
            }
            BridgeStatus.READY_FOR_INIT -> {
                Log.a("nf_socialUiAgentImpl", "SocialBridgeStatus.READY_FOR_INIT")
                // emit does not wait for this job, so the collector can take the next status while
                // init is still running.
                outer.launch {
                    val gameHolder: GameHolder? = null
                    launch(outer.mainCoroutineContext) {
                        val appId = gameHolder?.appId
                        val accessToken = gameHolder?.session?.accessToken
                        // config_longAnimTime is the platform's long animation duration, given in
                        // milliseconds.
                        val longAnimTime = outer.appContext.resources.getInteger(android.R.integer.config_longAnimTime)
                        // Opening URLs is the only capability placed in the config.
                        val capabilities = listOf(BridgeCapability.CAN_OPEN_URLS)
                        val config = BridgeConfig(appId, accessToken, longAnimTime, capabilities)
                        Log.a("nf_socialUiAgentImpl", "initConfig: $config")
                        val webView = outer.talveRen
                    }
                }
            }
            BridgeStatus.TIMED_OUT -> {
                Log.a("nf_socialUiAgentImpl", "SocialBridgeStatus.TIMED_OUT")
            }
        }
    }
}
