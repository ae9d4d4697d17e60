/*
 * Wraps a nullable yc.LeaderboardResult under leaderboardPrevious as Apollo query data.
 */
package models

import com.apollographql.apollo3.api.Query

data class LeaderboardPreviousOccurrenceField(val leaderboardPrevious: yc.LeaderboardResult?) : Query.Data
