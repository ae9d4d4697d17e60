package app.graphql.models

import app.graphql.model.NamedTopEntries

data class PreviousOccurrence(val __typename: String, val leaderboard: NamedTopEntries?)
