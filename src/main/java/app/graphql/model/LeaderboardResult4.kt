/*
 * Query result data wrapping an optional LeaderboardResult3 outcome.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Query

data class LeaderboardResult4(val leaderboard: LeaderboardResult3?) : Query.Data
