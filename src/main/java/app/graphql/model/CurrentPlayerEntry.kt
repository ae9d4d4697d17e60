package app.graphql.model

import app.catalog.model.LeaderboardEntry

data class CurrentPlayerEntry(val typename: String, val leaderboardEntry: LeaderboardEntry?)
