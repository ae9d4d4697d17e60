package app.graphql.models

import com.apollographql.apollo3.api.Query

data class NgpLeaderboardResponse(val ngpLeaderboard: NgpLeaderboard?) : Query.Data
