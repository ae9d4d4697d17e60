package app.graphql.model

import app.graphql.data.NamedEntry

data class Leaderboard5(val name: String, val moreEntries: NamedEntry?)
