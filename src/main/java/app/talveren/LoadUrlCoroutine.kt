/*
 * Starts loading the URL, then cancels any earlier timeout job and launches a fresh seven-second
 * timeout on the given scope.
 */
package app.talveren

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun TalveRen.initWebView(url: String, coroutineScope: CoroutineScope) {
    Log.a(TalveRen.logTag, "load empty URL for webview init")
    loadUrl(url)
    // Only one timeout runs at a time, so a reload restarts the countdown.
    timeoutJob?.cancel()
    timeoutJob = coroutineScope.launch(Dispatchers.Default) {
        timeout()
    }
}
