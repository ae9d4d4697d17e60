package com.netflix.games.player.access

/** A change of player: the current one and the one before (null when none). */
data class PlayerAccessEvent(val current: PlayerAccessInfo?, val previous: PlayerAccessInfo?)
