package app.talveren

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The social web view: one per process, set up ahead (auto-login, then the page behind the JS bridge "nfandroid")
 * and shown by TalveRenActivity. Its bridge status and the page's view events are flows.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class TalveRen(context: Context) : WebView(context), SocialWebBridge {
    val scopeContext: CoroutineContext = Dispatchers.Default + CoroutineName("TalveRen")
    internal val scope = CoroutineScope(SupervisorJob() + scopeContext)
    val _talveRenBridgeStatus = MutableStateFlow(BridgeStatus.NONE)
    val _viewEvents = MutableStateFlow<AbstractBridge>(NoneEvent)
    var timeoutJob: Job? = null
    var bridge: Any? = null
    val webClientStatusListener = WebClientStatusListener(this)
    val viewEventHandler = ViewEventHandler(this)

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    override fun getSocialWebBridgeStatus(): StateFlow<BridgeStatus> = _talveRenBridgeStatus

    override fun getViewState(): StateFlow<AbstractBridge> = _viewEvents

    /** Sets up the view unless it is ready or loading; a setup that throws (no social services) ends in ERROR. */
    override fun start() {
        scope.launch {
            try {
                setupWebView()
            } catch (e: IllegalStateException) {
                Log.e(logTag, "setupWebView failed: $e")
                _talveRenBridgeStatus.value = BridgeStatus.ERROR
            }
        }
    }

    /** Sets it up again (after an error or a time-out). */
    override fun reload() {
        scope.launch { reloadPage() }
    }

    /** Sets it up again; as in [start], a setup that throws (no social services) ends in ERROR. */
    suspend fun reloadPage() {
        _talveRenBridgeStatus.value = BridgeStatus.NONE
        try {
            setupWebView()
        } catch (e: IllegalStateException) {
            Log.e(logTag, "reloadPage failed: $e")
            _talveRenBridgeStatus.value = BridgeStatus.ERROR
        }
    }

    /** The page has rendered: it takes the input focus. */
    fun onPageReady() {
        requestFocus()
    }

    /** Hands the page its init config through the bridge. */
    override fun handleEvent(config: BridgeConfig) {
        (bridge as JsBridge?)?.config = config
    }

    override fun close() {
        cleanup()
    }

    /** Stops the timer and releases the page (on the main thread, as a WebView needs). */
    fun cleanup() {
        Log.a(logTag, "cleanup")
        timeoutJob?.cancel()
        post {
            stopLoading()
            loadUrl("about:blank")
        }
    }

    companion object {
        const val logTag = "nf_TalveRen"
    }
}
