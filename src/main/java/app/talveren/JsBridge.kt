/*
 * Receives the social web page's JavaScript calls and passes them to Kotlin listeners: start-up
 * calls go to webClientListeners and view requests go to viewEventListeners. getInitConfig serves
 * the config once it is set. The page's calls arrive on a WebView background thread, so the flags
 * are volatile and the lists are copy-on-write.
 */
package app.talveren

import android.webkit.JavascriptInterface
import com.netflix.mediaclient.Log
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

/** The object the social web page reaches as "nfandroid": it reports the page's start and asks for view actions. */
class JsBridge {
    val logTag = "nf_JsBridge"
    /**
     * Copy-on-write lets listeners be added or removed while a bridge call on another thread is
     * iterating.
     */
    val webClientListeners: MutableList<WebClientListener> = CopyOnWriteArrayList()
    val viewEventListeners: MutableList<BridgeCallback> = CopyOnWriteArrayList()

    @Volatile
    var ready = false

    @Volatile
    var config: BridgeConfig? = null

    @JavascriptInterface
    fun onReadyForInit() {
        Log.a(logTag, "onReadyForInit")
        // Set before the listeners run, so any listener already reads ready as true.
        ready = true
        webClientListeners.forEach { it.onReadyForInit() }
    }

    /** The init config, as JSON, once the SDK has handed it (see [TalveRen.handleEvent]). */
    @JavascriptInterface
    fun getInitConfig(): String? = config?.let {
        // A null appId or accessToken leaves that key out, since JSONObject.put drops null values;
        // capabilities become enum names, e.g. ["CAN_OPEN_URLS"].
        JSONObject().put("appId", it.appId).put("accessToken", it.accessToken).put("animationTimeMs", it.animationTimeMs)
            .put("capabilities", JSONArray(it.capabilities.map(BridgeCapability::name))).toString()
    }

    @JavascriptInterface
    fun onWebReady() = webClientListeners.forEach { it.onWebReady() }

    @JavascriptInterface
    fun onUnrecoverableError() = webClientListeners.forEach { it.onUnrecoverableError() }

    @JavascriptInterface
    fun onClose() = viewEventListeners.forEach { it.onClose() }

    @JavascriptInterface
    fun onDismiss() = viewEventListeners.forEach { it.onDismiss() }

    @JavascriptInterface
    fun onRetry() = viewEventListeners.forEach { it.onRetry() }

    @JavascriptInterface
    fun showAlert(title: String?, message: String?) = viewEventListeners.forEach { it.onAction(AlertObject(title, message)) }
}
