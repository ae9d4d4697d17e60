package models

import app.graphql.model.CurrentPlayerEntry

/** A leaderboard's name and the current player's entry outcome (node). */
data class NameAndPlayerEntry(val name: String, val node: CurrentPlayerEntry?)
