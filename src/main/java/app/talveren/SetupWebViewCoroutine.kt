/*
 * Installs a fresh JavaScript bridge on the web view and starts auto-login, unless the status is
 * already READY or LOADING. Any earlier bridge first loses the "nfandroid" interface and both
 * listeners. A new JsBridge is then registered under that name with the status listener and view
 * handler. The status moves from NONE to LOADING before autoLogin runs on the IO dispatcher.
 */
package app.talveren

import com.netflix.mediaclient.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TalveRen.setupWebView() {
    Log.a(TalveRen.logTag, "setupWebView")

    if (_talveRenBridgeStatus.value == BridgeStatus.READY) {
        Log.a(TalveRen.logTag, "bridge already ready or is in the process of loading")
        // webView is already initialized
        return
    }
    if (_talveRenBridgeStatus.value == BridgeStatus.LOADING) {
        // webView is in process of initializing
        // so no double init is allowed, just return
        Log.a(TalveRen.logTag, "bridge already ready or is in the process of loading")
        return
    }

    // Detaching the old bridge's listeners keeps it from changing the status or emitting view
    // events after it has been replaced.
    bridge?.let {
        Log.a(TalveRen.logTag, "cleanup previous bridge $it")
        removeJavascriptInterface("nfandroid")
        val previousBridge = it as JsBridge
        previousBridge.webClientListeners.remove(webClientStatusListener)
        previousBridge.viewEventListeners.remove(viewEventHandler)
    }

    val newBridge = JsBridge()
    Log.a(newBridge.logTag, "might have cleaned up and old bridge using new bridge _talveRenBridgeStatus NONE")
    _talveRenBridgeStatus.value = BridgeStatus.NONE
    addJavascriptInterface(newBridge, "nfandroid")
    // If the new bridge already reports ready, the listener is told directly, which cancels any
    // timeout and sets READY_FOR_INIT. The status is then set to LOADING further down.
    if (newBridge.ready) {
        webClientStatusListener.onReadyForInit()
    }
    newBridge.webClientListeners.add(webClientStatusListener)
    newBridge.viewEventListeners.add(viewEventHandler)
    Log.a(newBridge.logTag, "new bridge $newBridge")
    bridge = newBridge

    Log.a(TalveRen.logTag, "setupWebView bridge is not ready or loading _talveRenBridgeStatus LOADING")
    // LOADING is set before autoLogin starts, so a second call made while the login is running
    // returns early at the check above.
    _talveRenBridgeStatus.value = BridgeStatus.LOADING
    withContext(scopeContext + Dispatchers.IO) {
        autoLogin()
    }
}
