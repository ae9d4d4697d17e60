package models

import app.graphql.model.NgpLeaderboardResult
import com.apollographql.apollo3.api.Query

data class LeaderboardPreviousOccurrence(val ngpLeaderboardResult: NgpLeaderboardResult?) : Query.Data
