/*
 * Turns bridge callbacks into view events by emitting them with tryEmit on the web view's
 * _viewEvents. A dismiss becomes GoToGameEvent and a close becomes CloseEvent. An action becomes
 * ShowAlertEvent carrying its alert, and a retry becomes ViewReadyEvent.
 */
package app.talveren

import com.netflix.mediaclient.Log

class ViewEventHandler(private val webView: TalveRen) : BridgeCallback {

    override fun onDismiss() {
        webView._viewEvents.tryEmit(GoToGameEvent)
    }

    override fun onClose() {
        webView._viewEvents.tryEmit(CloseEvent)
    }

    override fun onResult(url: String, external: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onAction(alertObject: AlertObject) {
        Log.a(TalveRen.logTag, "showAlert $alertObject")
        webView._viewEvents.tryEmit(ShowAlertEvent(alertObject))
    }

    override fun onRetry() {
        Log.a(TalveRen.logTag, "onWebClientViewReady")
        webView._viewEvents.tryEmit(ViewReadyEvent)
    }
}
