/*
 * Joins the web view's two streams, its bridge status and its view states, into one flow of screen
 * events that the activity's collector consumes. Alert states become an event that carries a
 * callback into the injected showAlert.
 */
package com.netflix.games.social.ui.webview

import app.talveren.AlertObject
import app.talveren.BridgeStatus
import app.talveren.CloseEvent
import app.talveren.GoToGameEvent
import app.talveren.NoneEvent
import app.talveren.ShowAlertEvent
import app.talveren.TalveRen
import app.talveren.ViewReadyEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import p1.WebViewEvent

/** The web view screen's events: from the view's bridge status and from the page's view events. */
internal class TalveRenViewModel(talveRen: TalveRen, private val showAlert: (AlertObject) -> Unit) {
    /**
     * merge passes on each item as soon as either source emits it, with no set order between the
     * two.
     */
    val events: Flow<WebViewEvent> = merge(
        talveRen.getSocialWebBridgeStatus().mapNotNull {
            when (it) {
                BridgeStatus.NONE, BridgeStatus.LOADING -> WebViewEvent.ShowLoadingProgress
                BridgeStatus.READY_FOR_INIT -> WebViewEvent.ShowWebView
                BridgeStatus.READY -> WebViewEvent.WebViewWebRendered
                BridgeStatus.ERROR -> WebViewEvent.ShowAutoLoginError
                BridgeStatus.TIMED_OUT -> WebViewEvent.TimeOut
            }
        },
        talveRen.getViewState().mapNotNull {
            when (it) {
                CloseEvent -> WebViewEvent.FinishActivity
                GoToGameEvent -> WebViewEvent.InformCallingApp
                ViewReadyEvent -> WebViewEvent.ShowWebView
                is ShowAlertEvent -> WebViewEvent.ShowAlert { showAlert(it.alertObject) }
                // NoneEvent and any unlisted state map to null, which mapNotNull drops, so no
                // event is emitted for them.
                NoneEvent -> null
                else -> null
            }
        },
    )
}
