/*
 * Declares the discovery page's logging: raw client-logging events taking TrackingInfo, game-level
 * track calls taking GameTrackingInfo, plus page-load timing and error logging.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.models.GameTrackingInfo

/** The discovery page's client-logging events. */
interface DiscoveryCl {
    fun newTrackId(): Long

    fun logEntitySelected(trackingInfo: TrackingInfo)

    fun logEntityClicked(impressionId: Long, trackingInfo: TrackingInfo)

    fun logPlayGame(trackingInfo: TrackingInfo)

    fun logImpression(trackingInfo: TrackingInfo)

    fun startPageLoad()

    fun logError(message: String)

    fun trackGamePageFetch()

    fun trackGameClick(trackingInfo: GameTrackingInfo)

    /**
     * The implementation returns a new id on every call, so a caller keeps the value it gets and
     * passes that same value to trackGameSelected.
     */
    fun getSharedMetadataUUID(): String

    fun trackGameSelected(sharedMetadataUUID: String, trackingInfo: GameTrackingInfo)

    fun trackGameImpression(trackingInfo: GameTrackingInfo)

    fun logCommand(appView: AppView, commandValue: CommandValue)
}
