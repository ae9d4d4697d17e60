/*
 * Holds the request ID that identifies a fetched page of games.
 */
package com.netflix.games.discovery.models

data class GamePage(
    val requestId: String,
)
