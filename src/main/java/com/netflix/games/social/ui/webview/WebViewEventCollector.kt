package com.netflix.games.social.ui.webview

/**
 * Helper class that handles the collection of [WebViewEvent] from the [TalveRenActivity].
 */
internal class WebViewEventCollector(private val activity: TalveRenActivity) {

    suspend fun collectEvents() {
        // Suspends until the events flow ends, handling each event in arrival order.
        activity.talveRenViewModel.events.collect(
            WebViewEventHandler(activity)
        )
    }
}
