package com.netflix.games.social.network

/** The outcome of a relationship change the server accepted: the player it was made to. */
data class SocialOperationResult(val playerId: String)
