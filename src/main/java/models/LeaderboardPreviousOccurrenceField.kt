package models

import com.apollographql.apollo3.api.Query

data class LeaderboardPreviousOccurrenceField(val leaderboardPrevious: LeaderboardPrevious?) : Query.Data
