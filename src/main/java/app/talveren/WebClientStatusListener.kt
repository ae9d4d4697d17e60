/*
 * Maps web client callbacks onto the web view's bridge status. Ready-for-init gives
 * READY_FOR_INIT, web-ready gives READY, and an unrecoverable error gives ERROR.
 */
package app.talveren

import com.netflix.mediaclient.Log

class WebClientStatusListener(private val webView: TalveRen) : WebClientListener {

    override fun onReadyForInit() {
        Log.a(TalveRen.logTag, "webClientListener says webBridge READY_FOR_INIT _talveRenBridgeStatus READY_FOR_INIT")
        // Cancelling the timeout here stops timeout() from later replacing this status with
        // TIMED_OUT and calling cleanup.
        webView.timeoutJob?.cancel()
        webView._talveRenBridgeStatus.value = BridgeStatus.READY_FOR_INIT
    }

    override fun onWebReady() {
        Log.a(TalveRen.logTag, "webClientListener says onWebReady _talveRenBridgeStatus READY")
        webView._talveRenBridgeStatus.value = BridgeStatus.READY
    }

    override fun onUnrecoverableError() {
        Log.a(TalveRen.logTag, "webClientListener says onWebClientUnrecoverableError _talveRenBridgeStatus ERROR")
        webView.timeoutJob?.cancel()
        webView._talveRenBridgeStatus.value = BridgeStatus.ERROR
    }
}
