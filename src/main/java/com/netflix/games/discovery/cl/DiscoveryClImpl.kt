package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean

/** Logs the discovery page's events to the CL logger; the continue-to-play impression is logged once. */
class DiscoveryClImpl : DiscoveryCl {
    val isContinueToPlayPresented = AtomicBoolean(false)

    private var pageLoadStart = 0L

    override fun newTrackId(): Long = Logger.logEvent(Presented(AppView.boxArt, false, null))

    override fun logEntitySelected(trackingInfo: TrackingInfo) {
        Logger.logEvent(Selected(AppView.boxArt, null, null, trackingInfo))
    }

    override fun logEntityClicked(impressionId: Long, trackingInfo: TrackingInfo) {
        Logger.logEvent(Selected(AppView.boxArt, impressionId, null, trackingInfo))
    }

    override fun logPlayGame(trackingInfo: TrackingInfo) {
        Logger.logEvent(Selected(AppView.playGameButton, null, CommandValue.PlayGameCommand, trackingInfo))
    }

    override fun logImpression(trackingInfo: TrackingInfo) {
        Logger.logEvent(Presented(AppView.boxArt, false, trackingInfo))
    }

    override fun startPageLoad() {
        pageLoadStart = System.currentTimeMillis()
    }

    override fun logError(message: String) {
        Log.e(TAG, message + " after " + (System.currentTimeMillis() - pageLoadStart) + " ms")
    }

    private companion object {
        const val TAG = "DiscoveryCl"
    }
}
