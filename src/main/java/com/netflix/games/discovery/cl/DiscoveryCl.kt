package com.netflix.games.discovery.cl

import com.netflix.cl.model.TrackingInfo

/** The discovery page's client-logging events. */
interface DiscoveryCl {
    fun newTrackId(): Long

    fun logEntitySelected(trackingInfo: TrackingInfo)

    fun logEntityClicked(impressionId: Long, trackingInfo: TrackingInfo)

    fun logPlayGame(trackingInfo: TrackingInfo)

    fun logImpression(trackingInfo: TrackingInfo)

    fun startPageLoad()

    fun logError(message: String)
}
