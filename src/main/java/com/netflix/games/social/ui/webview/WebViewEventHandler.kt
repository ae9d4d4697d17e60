/*
 * Turns each WebViewEvent from the activity's view model flow into changes on TalveRenActivity.
 * These changes include switching between the progress bar and the web view, showing an error
 * dialog, ending the render session, finishing the activity or sending a broadcast. The class acts
 * as the flow's collector, and emit only hands each event to handleEvent. The dialog's retry and
 * OK callbacks start page reloads on GlobalScope, so those reloads run apart from the collecting
 * coroutine.
 */
package com.netflix.games.social.ui.webview

import android.view.View
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import p1.WebViewEvent

/** Consumes [WebViewEvent] from the [WebViewEventCollector] */
internal class WebViewEventHandler(private val activity: TalveRenActivity) : FlowCollector<WebViewEvent> {
    /**
     * collect calls this once for each event and waits for it to return, so events are handled one
     * at a time, in the order they were emitted.
     */
    override suspend fun emit(value: WebViewEvent) {
        handleEvent(value)
    }

    /** Update [TalveRenActivity] based on the triggered [WebViewEvent]. */
    private suspend fun handleEvent(event: WebViewEvent) {
        Log.i(TalveRenActivity.logger.logTag, "webViewEvents: $event")
        when (event) {
            // Hides the web view while loading so only the progress bar shows; ShowWebView and
            // WebViewWebRendered undo this.
            WebViewEvent.ShowLoadingProgress -> {
                activity.progressBar.visibility = View.VISIBLE
                activity.webView.visibility = View.GONE
            }
            WebViewEvent.TimeOut -> {
                Log.i(TalveRenActivity.logger.logTag, "webViewEvents: TIME_OUT do nothing")
            }
            // Retry reloads the page and keeps the activity open; OK starts a reload and then
            // finishes the activity.
            WebViewEvent.ShowAutoLoginError -> {
                activity.progressBar.visibility = View.GONE
                val title = activity.getString(R.string.inapp_webview_autologin_token_failure)
                val message = activity.getString(R.string.error_login_failure_unknown_message)
                val retry = activity.getString(R.string.error_cta_retry)
                val ok = activity.getString(R.string.label_ok)
                activity.showErrorDialog(
                    title,
                    message,
                    retry,
                    { onRetry(activity) },
                    ok
                ) { onOkFinish(activity) }
            }
            WebViewEvent.ShowWebView -> {
                Log.i(TalveRenActivity.logger.logTag, "webViewEvents: NONE show WebView the way it is")
                activity.progressBar.visibility = View.GONE
                activity.webView.visibility = View.VISIBLE
            }
            WebViewEvent.WebViewWebRendered -> {
                activity.progressBar.visibility = View.GONE
                activity.webView.visibility = View.VISIBLE
                activity.webView.onPageReady()
                // The flag is cleared before the session is ended, so a repeated
                // WebViewWebRendered event ends the render session with Success at most once.
                if (activity.renderSessionActive) {
                    activity.renderSessionActive = false
                    activity.endRenderNavigationLevelSession(RenderCompletionReason.Success)
                }
            }
            WebViewEvent.FinishActivity -> {
                activity.finish()
            }
            // Only sends the broadcast; this branch does not finish the activity.
            WebViewEvent.InformCallingApp -> {
                activity.sendFinishNetflixActivitiesBroadcast()
            }
            is WebViewEvent.ShowAlert -> {
                Log.i(TalveRenActivity.logger.logTag, "webViewEvents: SHOW_ALERT")
                // Only the progress bar is hidden here; the web view's visibility is left as it is
                // while the event shows its own alert.
                activity.progressBar.visibility = View.GONE
                event.showAlert()
            }
        }
    }

    private fun onRetry(activity: TalveRenActivity) {
        // launch returns at once, so the dialog callback does not wait for the reload to finish.
        GlobalScope.launch {
            activity.webView.reloadPage()
        }
    }

    private fun onOkFinish(activity: TalveRenActivity) {
        GlobalScope.launch {
            activity.webView.reloadPage()
        }
        // Runs right after the reload is launched, without waiting for it to complete.
        activity.finish()
    }
}
