package app.graphql.models

data class LeaderboardPreviousOccurrence2(val previousOccurrence: PreviousOccurrence?)
