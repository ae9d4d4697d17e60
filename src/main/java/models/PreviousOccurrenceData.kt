package models

import com.apollographql.apollo3.api.Query

data class PreviousOccurrenceData(val ngpLeaderboardPreviousOccurrence: PreviousOccurrence2?) : Query.Data
