package app.graphql.model

/** The ngpLeaderboard outcome; name and entries are those of the NGPLeaderboard it is, else null. */
data class LeaderboardResult3(val typename: String, val leaderboard: Leaderboard5?) {
    val name: String? get() = leaderboard?.name
    val entries get() = leaderboard?.entries
}
