package app.social

import app.talveren.BridgeStatus
import kotlinx.coroutines.CoroutineScope

/** Starts the social web view (one per process) and follows its bridge status. */
class WebViewInitLambda(private val outer: SocialUiAgentImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val webView = outer.talveRen
        webView.start()
        webView.getSocialWebBridgeStatus().collect(WebViewStatusCollector<BridgeStatus>(outer))
    }
}
