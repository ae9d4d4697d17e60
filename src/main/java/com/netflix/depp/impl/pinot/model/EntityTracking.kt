package com.netflix.depp.impl.pinot.model

import com.netflix.games.discovery.models.GameTrackingInfo

/** The tracking of an entity's game at its place on the page; null when the entity stands for no game. */
val ServerElementEntityData.trackingInfo: GameTrackingInfo?
    get() = game?.onGame?.let {
        GameTrackingInfo(it.gameId, it.unifiedEntityId, section.requestId ?: "", position, section.row, section.trackingId, null)
    }
