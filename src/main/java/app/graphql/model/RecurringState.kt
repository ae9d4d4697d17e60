package app.graphql.model

/** A leaderboard's NGPLeaderboard_RecurringState; only its type name is selected. */
data class RecurringState(val __typename: String)
