/*
 * Wraps a nullable yc.LeaderboardResult under ngpLeaderboardPreviousOccurrence as Apollo query
 * data.
 */
package models

import com.apollographql.apollo3.api.Query

data class PreviousOccurrenceData(val ngpLeaderboardPreviousOccurrence: yc.LeaderboardResult?) : Query.Data
