/*
 * Maps each discovery call onto a CL Logger event (Presented or Selected, on box art, the play
 * button or a given view) or onto a log line. The track calls forward to the methods above, except
 * trackGameSelected, which only writes a debug line. startPageLoad stores a start time that
 * logError later measures against, so the two share state across calls.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.mediaclient.Log
import com.netflix.games.discovery.models.GameTrackingInfo
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/** Logs the discovery page's events to the CL logger; the continue-to-play impression is logged once. */
class DiscoveryClImpl : DiscoveryCl {
    val isContinueToPlayPresented = AtomicBoolean(false)

    /**
     * Epoch millis of the last startPageLoad; it is 0 until then, so a logError before any page
     * load reports the whole epoch time.
     */
    private var pageLoadStart = 0L

    /**
     * Logs a box-art impression without tracking info and returns the Long that Logger.logEvent
     * gives back for that event.
     */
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
        // Example: startPageLoad at 1000 ms and an error at 1350 ms logs the message followed by
        // "after 350 ms".
        Log.e(TAG, message + " after " + (System.currentTimeMillis() - pageLoadStart) + " ms")
    }

    override fun trackGamePageFetch() = startPageLoad()

    override fun trackGameClick(trackingInfo: GameTrackingInfo) = logEntitySelected(trackingInfo)

    /** A new id for each selected game, shared by its selection and the details page it opens. */
    override fun getSharedMetadataUUID(): String = UUID.randomUUID().toString()

    override fun trackGameSelected(sharedMetadataUUID: String, trackingInfo: GameTrackingInfo) {
        Log.d(TAG, "selected $sharedMetadataUUID $trackingInfo")
    }

    override fun trackGameImpression(trackingInfo: GameTrackingInfo) = logImpression(trackingInfo)

    override fun logCommand(appView: AppView, commandValue: CommandValue) {
        Logger.logEvent(Selected(appView, null, commandValue, null))
    }

    private companion object {
        const val TAG = "DiscoveryCl"
    }
}
