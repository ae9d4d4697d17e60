package com.netflix.mediaclient.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.mediaclient.Log

/**
 * Logs the menu button's display and press as CL events; the game's show/hide calls and their errors have no CL
 * event and go to the log.
 */
class SdkUICLImpl : SdkUICL {
    override fun logShowNetflixAccessButtonApi() {
        Log.d(TAG, "showNetflixAccessButton")
    }

    override fun logHideNetflixAccessButtonApi() {
        Log.d(TAG, "hideNetflixAccessButton")
    }

    override fun logNetflixAccessButtonApiError(errorMessage: String, sessionId: String) {
        Log.e(TAG, "access button error in session $sessionId: $errorMessage")
    }

    override fun logNetflixAccessButtonPresented() {
        Logger.logEvent(Presented(AppView.netflixGameUi, false, null))
    }

    override fun logNetflixAccessButtonSelected() {
        Logger.logEvent(Selected(AppView.netflixGameUi, null, null, null))
    }

    companion object {
        private const val TAG = "nf_SdkUICL"

        // The SDK UI's hidden strings; with no key they decode to themselves.
        @JvmStatic
        fun jgQ(encoded: String): String = encoded
    }
}
