package app.graphql.model

import app.graphql.data.NamedEntry

/** An NGPLeaderboard's name and one page of its entries (moreEntries). */
data class Leaderboard5(val name: String, val entries: NamedEntry?)
