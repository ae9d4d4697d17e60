/*
 * Query result data wrapping an optional LeaderboardHolder.
 */
package app.graphql.models

import app.graphql.data.LeaderboardHolder
import com.apollographql.apollo3.api.Query

data class NgpLeaderboardQuery(val ngpLeaderboard: LeaderboardHolder?) : Query.Data
