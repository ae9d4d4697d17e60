package com.netflix.games.player.access

/** Told when the current player changes. */
fun interface EventHandler {
    fun onPlayerAccessChanged(event: PlayerAccessEvent)
}
