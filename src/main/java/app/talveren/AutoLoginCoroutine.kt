/*
 * Fetches an auto-login token from the social services and, when the result is Ok, puts the token
 * into the web view URL and starts loading it. Any other status sets the bridge status to ERROR
 * and calls cleanup.
 */
package app.talveren

import app.social.SocialServicesProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.WebUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import status.ResultStatus

internal suspend fun TalveRen.autoLogin() {
    Log.a(TalveRen.logTag, "createAutoLoginToken")
    val createAutoLoginTokenResult =
        SocialServicesProvider.getSocialServices().createAutoLoginToken()

    if (createAutoLoginTokenResult.status == ResultStatus.Ok) {
        Log.a(TalveRen.logTag, "createAutoLoginToken  result OK")
        val url = WebUtils.buildWebViewUrl(
            "https://develop.staging.web.example/games/webview/1.1.1",
            token = createAutoLoginTokenResult.token
        )
        // initWebView calls loadUrl on the web view, so this switch to Dispatchers.Main moves that
        // work off the IO dispatcher that setupWebView runs this function on.
        withContext(scopeContext + Dispatchers.Main) {
            // The view's own scope holds the time-out, so this setup need not wait for it.
            initWebView(url, scope)
        }
    } else {
        Log.a(TalveRen.logTag, "createAutoLoginToken failed _talveRenBridgeStatus ERROR")
        _talveRenBridgeStatus.value = BridgeStatus.ERROR
        cleanup()
    }
}
