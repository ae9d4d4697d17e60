package app.graphql.model

import app.catalog.model.LeaderboardEntry

/** The current player's entry outcome; entry is set when it is an NGPLeaderboard_Entry. */
data class CurrentPlayerEntry(val typename: String, val entry: LeaderboardEntry?)
