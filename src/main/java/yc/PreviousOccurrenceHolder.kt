/*
 * Apollo query data holding a nullable previous-occurrence leaderboard result.
 */
package yc

import models.LeaderboardResult2
import com.apollographql.apollo3.api.Query

data class PreviousOccurrenceHolder(val ngpLeaderboard_previousOccurrence: LeaderboardResult2?) : Query.Data
