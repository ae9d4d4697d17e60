package com.netflix.games.progression.achievements

/** An achievement as the game sees it: its id and whether the player has unlocked it. */
data class Achievement(val id: String, val isUnlocked: Boolean)
